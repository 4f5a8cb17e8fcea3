/*
 * Stand-in for the Google Mobile Ads SDK class of this name (the SDK is not served by any registry
 * here). No ad ever fills: every load reports onAdFailedToLoad.
 */
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {

    void onUserEarnedReward(RewardItem rewardItem);
}
