/*
 * Tests the reward lock. Editing a gallery template, a set of premium stickers, and the Edit
 * button on a saved template copy's preview all stay locked until a reward time is stored, and
 * that unlock lasts less than a day. rewardEarnedHoursAgo writes the time straight into
 * RewardPrefs, and the gallery-opening and tap helpers come from TemplateGalleryTest.
 */
package com.galnotor.postermaker.custom_art;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.galnotor.postermaker.CreateTextActivity;
import com.galnotor.postermaker.FinalImagePreviewActivity;
import com.galnotor.postermaker.MyCollectionActivity;
import com.galnotor.postermaker.R;
import com.galnotor.postermaker.assets.AppUtils;
import com.galnotor.postermaker.assets.AssetCatalog;
import com.galnotor.postermaker.assets.RewardPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RewardLockTest {

    /**
     * The L suffix makes the product, and every hours * HOUR built from it, long arithmetic.
     */
    private static final long HOUR = 60 * 60 * 1000L;

    /** Only tests store a reward time: the stand-in's rewarded ad never fills. */
    private static void rewardEarnedHoursAgo(long hours) {
        // Stores now minus the given hours; for example, 23 gives a time 82,800,000 ms ago, and 0
        // means just earned.
        RewardPrefs.saveTimestamp(RuntimeEnvironment.getApplication(), RewardPrefs.lastRewardKey,
                System.currentTimeMillis() - hours * HOUR);
    }

    @Test
    public void editingATemplateIsBehindTheRewardLock() {
        ShowDifferentArt activity = Robolectric.buildActivity(ShowDifferentArt.class).setup().get();
        GridView grid = TemplateGalleryTest.openGallery(activity);
        Dialog options = TemplateGalleryTest.tapTemplate(grid);
        options.findViewById(R.id.options_btn_edit_art).performClick();
        Dialog reward = ShadowDialog.getLatestDialog();
        // Edit must open a separate reward dialog on top of the options dialog.
        assertTrue(reward != options && reward.isShowing());
        reward.findViewById(R.id.reward_watch_ad_btn).performClick();
        // With no ad available, watching shows this toast, closes the dialog and starts nothing.
        assertEquals("Unable to Show Ad. Please Try Again Later.", ShadowToast.getTextOfLatestToast());
        assertFalse(reward.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // With a fresh reward, the same Edit button skips the dialog and opens the editor on the
        // template's asset path.
        rewardEarnedHoursAgo(0);
        options.findViewById(R.id.options_btn_edit_art).performClick();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateTextActivity.class.getName(), editor.getComponent().getClassName());
        assertTrue(editor.getStringExtra("path_string").startsWith("templates/"));
        assertTrue(editor.getBooleanExtra("from_assets", false));
    }

    @Test
    public void premiumItemsUnlockForOneDayAfterAReward() {
        Context context = RuntimeEnvironment.getApplication();
        // Three ids from different catalog groups start locked, while the free sale sticker is
        // open.
        int[] premium = {AssetCatalog.lateSaleStickerIds[0], AssetCatalog.mixedStickerIds[0], AssetCatalog.lateHolidayStickerIds[0]};
        int free = AssetCatalog.saleStickerIds[0];
        for (int id : premium) {
            assertTrue(AppUtils.isItemLocked(context, id));
        }
        assertFalse(AppUtils.isItemLocked(context, free));
        rewardEarnedHoursAgo(23);
        for (int id : premium) {
            assertFalse(AppUtils.isItemLocked(context, id));
        }
        // The unlock holds at 23 hours and is gone at 25, while the free sticker stays open at
        // every point.
        rewardEarnedHoursAgo(25);
        assertTrue(AppUtils.isItemLocked(context, premium[0]));
        assertFalse(AppUtils.isItemLocked(context, free));
    }

    /**
     * A new preview activity is built on each call, so the second call sees the reward written
     * between the two calls.
     */
    private static View editButton(Intent preview) {
        return Robolectric.buildActivity(FinalImagePreviewActivity.class, preview).setup().get().findViewById(R.id.btnEditDesign);
    }

    // A template saved from the gallery is listed in My work; its preview offers the design copy
    // only under the gallery's edit lock (the user's own designs: MyWorkTest).
    @Test
    public void savedTemplateCopyIsBehindTheSameLock() {
        ShowDifferentArt gallery = Robolectric.buildActivity(ShowDifferentArt.class).setup().get();
        // The template's save option writes a copy that My work then lists first.
        TemplateGalleryTest.tapTemplate(TemplateGalleryTest.openGallery(gallery)).findViewById(R.id.options_btn_save_art).performClick();
        MyCollectionActivity myWork = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        GridView grid = myWork.findViewById(R.id.listView1);
        grid.getAdapter().getView(0, null, grid).performClick();
        Intent preview = shadowOf(myWork).getNextStartedActivity();
        // Before any reward, the copy's preview hides Edit.
        assertFalse(editButton(preview).isShown());
        rewardEarnedHoursAgo(0);
        assertTrue(editButton(preview).isShown());
    }
}
