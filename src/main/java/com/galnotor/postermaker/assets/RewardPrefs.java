package com.galnotor.postermaker.assets;

import android.content.Context;

/**
 * Keeps the time of the last earned reward, which AppUtils.isItemLocked reads to unlock the
 * premium items for a day.
 */
public class RewardPrefs {

    private static final String PREFS_NAME = "reward_prefs";
    public static final String lastRewardKey = "last_reward_time";

    public static void saveTimestamp(Context context, String key, long millis) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putLong(key, millis).apply();
    }

    /**
     * 0 when no time was stored.
     */
    public static long getTimestamp(Context context, String key) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getLong(key, 0L);
    }
}
