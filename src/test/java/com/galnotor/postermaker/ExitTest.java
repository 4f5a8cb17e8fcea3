/*
 * Drives the editor's Back-key handling under Robolectric. The test opens four panels with button
 * clicks, one of them after placing a sticker from the badge dialog, and then sends single Back
 * presses through pressBack. Each press must hide the next panel in a fixed order until only the
 * tools layout is left. One more press raises a confirm-exit alert: its negative button must leave
 * the editor running, and its positive button must finish it. The test reads dialogs as "the
 * latest shown", so each lookup depends on no other dialog appearing between the action and the
 * read.
 */
package com.galnotor.postermaker;

import static com.galnotor.postermaker.BackgroundTest.openEditor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Back key closes the open panels one per press, then asks before leaving.
 */
@RunWith(RobolectricTestRunner.class)
public class ExitTest {

    /**
     * A down event followed by an up event makes one whole press. The framework acts on Back when
     * the key comes up, so the down event alone would not close anything.
     */
    static void pressBack(CreateTextActivity editor) {
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backClosesPanelsOneByOneThenConfirmsLeaving() {
        CreateTextActivity editor = openEditor(0);
        editor.findViewById(R.id.naBtnBadges).performClick();
        RecyclerView stickers = ShadowDialog.getLatestDialog().findViewById(R.id.sticker_recycler_view);
        // The recycler inside the dialog has never been laid out, so it has no item views. It is
        // measured and laid out at 300 by 300 here; without this, getChildAt(0) would return null.
        stickers.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        stickers.layout(0, 0, 300, 300);
        stickers.getChildAt(0).findViewById(R.id.category_sticker_image).performClick();
        editor.findViewById(R.id.naBtnTextColor).performClick();
        editor.findViewById(R.id.naBtnOpacity).performClick();
        editor.findViewById(R.id.naBtnTextureBg).performClick();

        // The order in which successive Back presses must hide the panels. Each pass checks that
        // one panel is visible, presses once, and checks that this panel is no longer visible, so
        // one press closes exactly one panel.
        int[] panels = {R.id.layoutBackgroundOptions, R.id.extraToolsParentlayout, R.id.layoutItemColorOptions, R.id.colorizeSliderLayout};
        for (int panel : panels) {
            assertEquals(View.VISIBLE, editor.findViewById(panel).getVisibility());
            pressBack(editor);
            assertTrue(editor.findViewById(panel).getVisibility() != View.VISIBLE);
        }
        // After four presses the base tools layout must still be showing, which proves Back has
        // not yet left the editor.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.toolsParentLayout).getVisibility());

        pressBack(editor);
        // This works because the confirmation is the most recent alert since the Back press.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(editor.getString(R.string.confirm_exit), shadowOf(confirm).getTitle().toString());
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the queued main-looper work, such as the dismiss, before isShowing and isFinishing
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(confirm.isShowing() || editor.isFinishing());
        pressBack(editor);
        // A second Back builds a new dialog, so the latest alert is fetched again rather than
        // reusing confirm.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.isFinishing());
    }
}
