/*
 * Tests the editor's save, share, help, and undo and redo through helpers shared from
 * BackgroundTest. design turns the background and the sticker and text array into one Gson string,
 * so two editor states can be compared as plain strings. A save must write a gallery JPEG and one
 * design file, add an entry to My work, and reopen through the preview with an identical design
 * string. Each undo or redo must move exactly one recorded state.
 */
package com.galnotor.postermaker;

import static com.galnotor.postermaker.BackgroundTest.canvas;
import static com.galnotor.postermaker.BackgroundTest.click;
import static com.galnotor.postermaker.BackgroundTest.crop;
import static com.galnotor.postermaker.BackgroundTest.frame;
import static com.galnotor.postermaker.BackgroundTest.openEditor;
import static com.galnotor.postermaker.BackgroundTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.galnotor.postermaker.assets.AssetCatalog;
import com.galnotor.postermaker.views.PosterCanvasView;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

/**
 * Save (gallery JPEG + design, preview, My work, and the design reopens as it was),
 * share, undo/redo and help.
 */
@RunWith(RobolectricTestRunner.class)
public class SaveShareUndoTest {

    /**
     * Canvas 0 is the background and canvas 2 the items. Equality of two strings relies on Gson
     * writing the same classes' fields in the same order each time.
     */
    static String design(CreateTextActivity editor) {
        Gson gson = new Gson();
        return gson.toJson(canvas(editor, 0).getBgClass()) + gson.toJson(canvas(editor, 2).getStickersAndTextClassArray());
    }

    /**
     * Enters text through the add-text dialog and confirms it with the done layout. frame then
     * lets the editor draw, so the new text is on the canvas before design reads it.
     */
    static void addText(CreateTextActivity editor, String text) {
        editor.findViewById(R.id.naBtnText).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.addeditText)).setText(text);
        dialog.findViewById(R.id.doneButtonLayout).performClick();
        frame(editor);
    }

    @Test
    public void saveKeepsImageAndDesignWhichReopensAsItWas() {
        CreateTextActivity editor = openEditor(1);
        addText(editor, "Hello");
        editor.findViewById(R.id.btnBGFromImages).performClick();
        // The image-background button starts a library screen. crop then runs with a wood
        // background, flips it vertically and taps done, and finally the library returns RESULT_OK
        // to the editor with an empty intent.
        Intent library = started(editor);
        crop(new Intent().putExtra("selected_res_id", AssetCatalog.woodBackgroundIds[1]), R.string.flip_v, R.string.done);
        shadowOf(editor).receiveResult(library, Activity.RESULT_OK, new Intent());
        frame(editor);
        String saved = design(editor);

        click(editor, R.string.save);
        // The save does not finish within the click. Advancing the main looper by 300 ms lets it
        // write the files, start the preview and finish the editor.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(editor.isFinishing());
        Intent preview = shadowOf(editor).getNextStartedActivity();
        String image = preview.getStringExtra("extra_path");
        // The path is passed as the failure message, so a wrong location shows up in the report.
        assertTrue(image, image.contains("/Pictures/Poster_Maker_App/MyPoster_") && new File(image).length() > 0);
        File designs = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "POSTER_MAKER");
        // One save writes exactly one design file into the documents folder.
        assertEquals(1, designs.list().length);
        GridView myWork = Robolectric.buildActivity(MyCollectionActivity.class).setup().get().findViewById(R.id.listView1);
        assertEquals(1, myWork.getAdapter().getCount());

        FinalImagePreviewActivity shown = Robolectric.buildActivity(FinalImagePreviewActivity.class, preview).setup().get();
        shown.findViewById(R.id.btnEditDesign).performClick();
        CreateTextActivity reopened = Robolectric.buildActivity(CreateTextActivity.class, shadowOf(shown).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The reopened editor must produce the same string that was captured before saving.
        assertEquals(saved, design(reopened));
    }

    @Test
    public void shareSendsThePosterImageAndHelpExplainsTheEditor() throws Exception {
        BackgroundTest.forgetFileProviderFolders();
        CreateTextActivity editor = openEditor(0);
        frame(editor);
        click(editor, R.string.share);
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared URI must come from the app's FileProvider authority. Its last segment must
        // name a non-empty file in the app's external Pictures folder.
        assertEquals("com.galnotor.postermaker.fileprovider", image.getAuthority());
        assertTrue(new File(editor.getExternalFilesDir(Environment.DIRECTORY_PICTURES), image.getLastPathSegment()).length() > 0);

        click(editor, R.string.help);
        // Help shows an alert whose message is the editor_help string.
        assertEquals(editor.getString(R.string.editor_help), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    /** A finger on the poster: x, y are the poster's own pixels, sent through the activity's window. */
    static void touch(CreateTextActivity editor, int action, float x, float y) {
        View poster = editor.findViewById(R.id.editingLayout);
        int[] origin = new int[2];
        poster.getLocationInWindow(origin);
        long now = SystemClock.uptimeMillis();
        // Poster pixels become window pixels as origin plus the value times the layout's scale.
        // For example, with origin x 40, scale 0.5 and x 200, the event goes to 40 + 100 = 140.
        MotionEvent event = MotionEvent.obtain(now, now, action, origin[0] + x * poster.getScaleX(), origin[1] + y * poster.getScaleY(), 0);
        editor.dispatchTouchEvent(event);
        // The event is recycled after dispatch, returning it to MotionEvent's pool.
        event.recycle();
    }

    @Test
    public void undoAndRedoStepThroughTheChanges() {
        CreateTextActivity editor = openEditor(0);
        PosterCanvasView items = canvas(editor, 2);
        frame(editor);
        // steps holds the initial state, then the state after the colour background, after adding
        // the text, and after the drag.
        String[] steps = new String[4];
        steps[0] = design(editor);
        editor.findViewById(R.id.btnBGFromColorPicker).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.colorDialogOK).performClick();
        frame(editor);
        steps[1] = design(editor);
        addText(editor, "Hi");
        steps[2] = design(editor);
        TextSticker text = (TextSticker) items.getStickers().get(0);
        // The text's centre is read before dragging, so the down event lands on the text.
        float x = text.centerX, y = text.centerY;
        // A tap beside it clears the selection, then a drag is one step, however many frames are
        // drawn during it.
        touch(editor, MotionEvent.ACTION_DOWN, 1, 1);
        touch(editor, MotionEvent.ACTION_UP, 1, 1);
        touch(editor, MotionEvent.ACTION_DOWN, x, y);
        touch(editor, MotionEvent.ACTION_MOVE, x + 100, y);
        frame(editor);
        touch(editor, MotionEvent.ACTION_MOVE, x + 200, y + 50);
        touch(editor, MotionEvent.ACTION_UP, x + 200, y + 50);
        frame(editor);
        steps[3] = design(editor);
        // After the drag the stored x must sit 200 past the start, within one pixel.
        assertEquals(x + 200, items.getStickersAndTextClassArray()[0].x, 1);

        // Three undos walk back through steps 2, 1 and 0. The extra undo then checks that undoing
        // past the first state changes nothing.
        for (int step = 2; step >= 0; step--) {
            click(editor, R.string.undo);
            frame(editor);
            assertEquals(steps[step], design(editor));
        }
        click(editor, R.string.undo);
        assertEquals(steps[0], design(editor));
        for (int step = 1; step <= 3; step++) {
            click(editor, R.string.redo);
            frame(editor);
            assertEquals(steps[step], design(editor));
        }
        // Likewise, a redo past the last state keeps steps[3].
        click(editor, R.string.redo);
        assertEquals(steps[3], design(editor));
    }
}
