/*
 * Drives CreateTextActivity under Robolectric: it adds and edits texts, stickers, badges and a
 * gallery image through the editor's buttons and dialogs, and checks how the poster is laid out
 * and scaled. The static helpers are shared with CanvasTest: openEditor sets the static selected
 * size and builds the activity, idle and pause run the main looper with or without moving its
 * clock, and touch, tap and drag send single-pointer events in a view's own coordinates. Dialogs
 * are reached through ShadowDialog.getLatestDialog, so a helper that acts on one must run after
 * the click that opened it. PosterSizes.selectedSize and EffectNCropActivity.croppedBitmap are
 * static fields the tests set directly.
 */
package com.galnotor.postermaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnotor.postermaker.assets.AppUtils;
import com.galnotor.postermaker.background_n_sticker_intents.EffectNCropActivity;
import com.galnotor.postermaker.testing.PosterSizes;
import com.galnotor.postermaker.views.BackgroundView;
import com.galnotor.postermaker.views.ColorTabview2;
import com.galnotor.postermaker.views.PosterCanvasView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

/**
 * The editor's items, driven through CreateTextActivity as the size picker
 * opens it. The static helpers are shared with CanvasTest.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorItemsTest {

    /** Opens the editor as the size picker does: the preset becomes the selected size. */
    static CreateTextActivity openEditor(int preset) {
        // The preset is stored in the static field before the activity is built, and the intent
        // stays empty.
        PosterSizes.selectedSize = PosterSizes.presets[preset];
        return openEditor(new Intent());
    }

    static CreateTextActivity openEditor(Intent intent) {
        // setup drives the activity to resumed; idle then runs any work that setup posted to the
        // main looper.
        CreateTextActivity activity = Robolectric.buildActivity(CreateTextActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    static PosterCanvasView posterCanvas(CreateTextActivity activity) {
        // Child 2 of the editing layout is the item canvas; child 0 is the background canvas and
        // child 1 a BackgroundView, as blankPosterIsStackedAndScaledToFit checks.
        return (PosterCanvasView) ((ViewGroup) activity.findViewById(R.id.editingLayout)).getChildAt(2);
    }

    /** Presses the button showing the text, as its android:onClick wires it. */
    public static void press(Activity activity, int text) {
        ArrayList<View> found = new ArrayList<>();
        // Only the first Button carrying the string is clicked, and other views with the same text
        // are skipped; if no Button is found, the test fails.
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(text), View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view instanceof Button) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + activity.getString(text));
    }

    static void idle() {
        // Runs everything due now without moving the clock, so delayed work stays queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void pause(int millis) {
        // Moves the looper clock forward by millis and runs what falls due; arrow repeats, the
        // layers panel and the gap between the two taps of a double tap all depend on this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // downTime and eventTime are both the current uptime; the event is recycled once the
        // dispatch returns.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    static void drag(View view, float x, float y, float toX, float toY) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        // There is only one move, straight to the target, so the view sees a single jump rather
        // than a path.
        touch(view, MotionEvent.ACTION_MOVE, toX, toY);
        touch(view, MotionEvent.ACTION_UP, toX, toY);
    }

    /** Legacy graphics never draws by itself; the items compute their corners when drawn. */
    static void draw(View view) {
        // The bitmap takes the view's size, so the view must already be laid out with a nonzero
        // width and height, since createBitmap rejects a zero size.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** Picks a colour in the latest colour dialog with a finger, presses OK and returns it. */
    static int pickColour() {
        Dialog picker = ShadowDialog.getLatestDialog();
        ColorTabview2 colours = picker.findViewById(R.id.colorView);
        draw(colours);
        // y is derived from the width: the point is at the middle, a quarter of the width down,
        // and the 5 px drag makes the view take a finger selection there.
        float x = colours.getWidth() / 2f, y = colours.getWidth() / 4f;
        drag(colours, x, y, x + 5, y);
        picker.findViewById(R.id.colorDialogOK).performClick();
        // The colour is read from the view after OK is pressed.
        return colours.getSelectedColorCode();
    }

    /** The cell of the sticker grid of the latest dialog at position, scrolled into view. */
    static View stickerCell(int position) {
        RecyclerView grid = ShadowDialog.getLatestDialog().findViewById(R.id.sticker_recycler_view);
        // The grid is scrolled first so the holder is laid out; otherwise
        // findViewHolderForAdapterPosition returns null.
        grid.scrollToPosition(position);
        idle();
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void blankPosterIsStackedAndScaledToFit() {
        CreateTextActivity activity = openEditor(0);
        ViewGroup editing = activity.findViewById(R.id.editingLayout);
        View frame = activity.findViewById(R.id.posterViewLayout);
        // Preset 0 gives three stacked children, a background of type 0 and a square poster of
        // 1024 px.
        assertEquals(3, editing.getChildCount());
        PosterCanvasView background = (PosterCanvasView) editing.getChildAt(0);
        assertTrue(editing.getChildAt(1) instanceof BackgroundView);
        assertEquals(0, background.getBgClass().type);
        assertEquals(1024, posterCanvas(activity).getWidth());
        assertEquals(1024, posterCanvas(activity).getHeight());

        // The editing layout is scaled by the preset's scale, so the poster's 1024 px, rounded to
        // whole pixels, fill the shorter side of the frame.
        float scale = PosterSizes.selectedSize.scale;
        assertEquals(scale, editing.getScaleX(), 0);
        assertEquals(Math.min(frame.getWidth(), frame.getHeight()), Math.round(1024 * scale));
        posterCanvas(activity).addStickerResource(R.drawable.sale_sticker_1);
        // A resource sticker is 70 px wide on screen after scaling, which means 70 / scale in
        // poster pixels.
        assertEquals(70, posterCanvas(activity).getStickers().get(0).getWidth() * scale, 0.01);
    }

    @Test
    public void addsAndEditsText() {
        CreateTextActivity activity = openEditor(0);
        PosterCanvasView canvas = posterCanvas(activity);
        // With no text selected, the font button only shows a toast.
        activity.findViewById(R.id.naBtnFont).performClick();
        assertEquals("Please select a Text first !!!", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.naBtnText).performClick();
        idle();
        // Pressing done on an empty text adds nothing.
        ShadowDialog.getLatestDialog().findViewById(R.id.doneButtonLayout).performClick();
        assertEquals(0, canvas.getStickers().size());

        activity.findViewById(R.id.naBtnText).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText edit = dialog.findViewById(R.id.addeditText);
        edit.setText("Hello");
        GridView fonts = dialog.findViewById(R.id.gridViewForFont);
        // Font cell 1 and colour cell 5 pick preset values; colour cell 0 opens the colour picker,
        // and its pick replaces the colour of cell 5.
        fonts.getChildAt(1).performClick();
        GridView colours = dialog.findViewById(R.id.gridViewForColor);
        colours.getChildAt(5).performClick();
        assertEquals(-16731905, edit.getCurrentTextColor());
        colours.getChildAt(0).performClick();
        idle();
        int colour = pickColour();
        View opacity = dialog.findViewById(R.id.naSliderTextOpacity);
        // Middle taps on the opacity and shadow sliders give alpha 127 and a shadow radius of
        // about 10.
        tap(opacity, opacity.getWidth() / 2f, 5);
        View shadow = dialog.findViewById(R.id.naSliderTextShadow);
        tap(shadow, shadow.getWidth() / 2f, 5);
        dialog.findViewById(R.id.btn_text_shadow_color_pick).performClick();
        idle();
        int shadowColour = pickColour();
        dialog.findViewById(R.id.radio_center).performClick();
        dialog.findViewById(R.id.doneButtonLayout).performClick();
        assertEquals("Text added", ShadowToast.getTextOfLatestToast());

        TextSticker text = (TextSticker) canvas.getStickers().get(0);
        assertEquals("Hello", text.getText());
        assertEquals(72, text.getTypefaceIndex());
        assertEquals("font_61.ttf", text.getFontName());
        assertEquals(colour, text.getColor());
        assertEquals(127, text.getAlpha());
        assertEquals(10, text.getShadowRadius(), 0.1);
        assertEquals(shadowColour, text.getShadowColor());
        assertEquals(2, text.getAlignment());
        // a new text is centred on the poster
        assertEquals(canvas.getWidth() / 2f, text.centerX, 1);

        // a double tap on the text (clear of its corner handles) edits it
        draw(canvas);
        // A point 90 px right of the centre is on the text but clear of its corner handles; two
        // taps 100 ms apart form a double tap, which reopens the dialog filled with the current
        // text.
        tap(canvas, text.centerX + 90, text.centerY);
        pause(100);
        tap(canvas, text.centerX + 90, text.centerY);
        idle();
        dialog = ShadowDialog.getLatestDialog();
        edit = dialog.findViewById(R.id.addeditText);
        assertEquals("Hello", edit.getText().toString());
        edit.setText("World");
        // The edit changes the same TextSticker, so the count stays 1 and the alignment is kept.
        dialog.findViewById(R.id.doneButtonLayout).performClick();
        assertEquals(1, canvas.getStickers().size());
        assertEquals("World", text.getText());
        assertEquals(2, text.getAlignment());

        // With the text still selected, the font button opens the text dialog filled with its
        // text.
        activity.findViewById(R.id.naBtnFont).performClick();
        idle();
        assertEquals("World", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.addeditText)).getText().toString());
    }

    @Test
    public void editsTemplateTextKnownByFontName() {
        // These extras point the editor at a template path in the assets instead of a blank
        // poster.
        CreateTextActivity activity = openEditor(new Intent().putExtra("is path there", true)
                .putExtra("path_string", "templates/birthday.txt").putExtra("from_assets", true));
        PosterCanvasView canvas = posterCanvas(activity);
        // Item 1 of this template is a text, and a tap on its centre selects it.
        TextSticker birthday = (TextSticker) canvas.getStickers().get(1);
        draw(canvas);
        tap(canvas, birthday.centerX, birthday.centerY);
        TextSticker text = canvas.getSelectedTextSticker();
        // The template text has no typeface index (-1), only a font name, and editing it through
        // the font button must leave that name as it was.
        assertEquals(-1, text.getTypefaceIndex());
        String font = text.getFontName();
        activity.findViewById(R.id.naBtnFont).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.addeditText)).setText("Happy Day");
        dialog.findViewById(R.id.doneButtonLayout).performClick();
        assertEquals("Happy Day", text.getText());
        assertEquals(font, text.getFontName());
    }

    @Test
    public void addsStickersIconsBadgesAndHolidayStickers() {
        CreateTextActivity activity = openEditor(0);
        PosterCanvasView canvas = posterCanvas(activity);
        activity.findViewById(R.id.naBtnSticker).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView categories = dialog.findViewById(R.id.stickersDialogMainListView);
        // The stickers dialog lists 18 categories; see-more on the first one shows its grid.
        assertEquals(18, categories.getAdapter().getCount());
        categories.getChildAt(0).findViewById(R.id.btnSeeMore).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.llStickers).getVisibility());
        // arrow 12 on is locked: its badge shows and a tap opens the reward dialog instead
        View locked = stickerCell(11);
        assertEquals(View.VISIBLE, locked.findViewById(R.id.locked_image_view).getVisibility());
        locked.findViewById(R.id.category_sticker_image).performClick();
        Dialog reward = ShadowDialog.getLatestDialog();
        assertNotSame(dialog, reward);
        assertTrue(reward.findViewById(R.id.reward_watch_ad_btn) != null);
        assertEquals(0, canvas.getStickers().size());
        reward.dismiss();

        activity.findViewById(R.id.naBtnSticker).performClick();
        idle();
        dialog = ShadowDialog.getLatestDialog();
        ((ListView) dialog.findViewById(R.id.stickersDialogMainListView)).getChildAt(0).findViewById(R.id.btnSeeMore).performClick();
        View free = stickerCell(0);
        assertEquals(View.GONE, free.findViewById(R.id.locked_image_view).getVisibility());
        // A free cell adds its sticker, closes the dialog and selects the new sticker.
        free.findViewById(R.id.category_sticker_image).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, canvas.getStickers().size());
        assertSame(canvas.getStickers().get(0), canvas.getSelectedElement());

        activity.findViewById(R.id.btnShowIcons).performClick();
        idle();
        // The icons button opens the same category list layout, with 5 categories.
        assertEquals(5, ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.stickersDialogMainListView)).getAdapter().getCount());
        activity.findViewById(R.id.naBtnBadges).performClick();
        idle();
        assertEquals(View.VISIBLE, stickerCell(25).findViewById(R.id.locked_image_view).getVisibility());
        // Badges and holiday stickers are picked straight from a grid, and one of each brings the
        // count to 3.
        stickerCell(0).findViewById(R.id.category_sticker_image).performClick();
        activity.findViewById(R.id.naBtnHolidaySticker).performClick();
        idle();
        stickerCell(1).findViewById(R.id.category_sticker_image).performClick();
        assertEquals(3, canvas.getStickers().size());
    }

    @Test
    public void ownImageFromGalleryIsCroppedOntoTheCanvas() throws Exception {
        // a Facebook cover crops a logo 2.7 times as wide as it is high
        CreateTextActivity activity = openEditor(3);
        // the gallery's image, as the media store holds it
        ContentValues values = new ContentValues();
        // The media store insert yields a row whose DATA column is a file path, and the test
        // writes a 600 x 400 PNG at that path itself.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "photo.png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        cursor.moveToFirst();
        File file = new File(cursor.getString(0));
        cursor.close();
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        activity.findViewById(R.id.naBtnSticker).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.pickLogoFromGallery).performClick();
        // The gallery button starts an ACTION_PICK for a result; answering with the uri makes the
        // editor start the crop screen with that file's path as "image".
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(file.getPath(), crop.intent.getStringExtra("image"));
        // The crop activity is built from the intent the editor sent; doneCropping(null) sets its
        // result, which is then handed back as the crop's answer.
        EffectNCropActivity cropper = Robolectric.buildActivity(EffectNCropActivity.class, crop.intent).setup().get();
        cropper.doneCropping(null);
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        StickerItem sticker = (StickerItem) posterCanvas(activity).getStickers().get(0);
        // The sticker uses the very same static croppedBitmap object and takes the source path as
        // its tag.
        assertSame(EffectNCropActivity.croppedBitmap, sticker.getBitmap());
        assertEquals(file.getPath(), sticker.getTag());
        assertSame(sticker, posterCanvas(activity).getSelectedElement());
        // so long a logo gets three times the usual box
        assertEquals(3 * AppUtils.convertDpToPixel(activity, 70f / PosterSizes.selectedSize.scale), sticker.getWidth(), 0.5);

        // a crop that hands back no bitmap adds nothing
        EffectNCropActivity.croppedBitmap = null;
        // With croppedBitmap null, an OK result adds nothing, and the count stays 1.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        assertEquals(1, posterCanvas(activity).getStickers().size());
    }
}
