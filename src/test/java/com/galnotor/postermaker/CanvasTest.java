/*
 * Drives the poster editor under Robolectric with touches on the item canvas, its arrow and tool
 * buttons, and the layers panel, then checks the items' fields and the canvas's item list. Each
 * test opens a fresh editor through the helpers of EditorItemsTest, which build the activity, run
 * the main looper and turn coordinates into single-pointer touch events. Corner coordinates are
 * read only after a draw, because the items compute their corners when drawn. Where order matters,
 * the item list is copied first, so the old order can be compared with getStickers after a change.
 */
package com.galnotor.postermaker;

import static com.galnotor.postermaker.EditorItemsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.galnotor.postermaker.adapters2.LayerAdapter;
import com.galnotor.postermaker.views.PosterCanvasView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The poster canvas, the item tools and the layers panel, and the rules they
 * rest on; helpers from EditorItemsTest.
 */
@RunWith(RobolectricTestRunner.class)
public class CanvasTest {

    /** A 2560 x 1440 poster with count copies of the first badge added through the badges grid,
     *  side by side with their centres 880 px apart, the second one in the middle (1280, 720). */
    private static CreateTextActivity editorWithBadges(int count) {
        CreateTextActivity activity = openEditor(9);
        for (int i = 0; i < count; i++) {
            activity.findViewById(R.id.naBtnBadges).performClick();
            idle();
            stickerCell(0).findViewById(R.id.category_sticker_image).performClick();
            // Each new badge is picked up at the poster's middle and dragged to x = 1280 + (i - 1)
            // * 880, so for count 3 the centres land at 400, 1280 and 2160; the drag for i = 1
            // covers no distance and leaves that badge in the middle.
            drag(posterCanvas(activity), 1280, 720, 1280 + (i - 1) * 880, 720);
        }
        // One draw at the end computes every badge's corners before a caller hit-tests them.
        draw(posterCanvas(activity));
        return activity;
    }

    /**
     * Draws the text on a throwaway 100 x 100 bitmap and counts the plain drawText calls that the
     * shadow canvas recorded; the tests read one call as a straight line and none as text bent
     * along a curve.
     */
    private static int straightTexts(TextSticker text, CreateTextActivity activity) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        text.draw(canvas, activity);
        return shadowOf(canvas).getTextHistoryCount();
    }

    @Test
    public void tapDragHandlesAndArrows() {
        CreateTextActivity activity = openEditor(0);
        activity.findViewById(R.id.naBtnBadges).performClick();
        idle();
        stickerCell(0).findViewById(R.id.category_sticker_image).performClick();
        PosterCanvasView canvas = posterCanvas(activity);
        StickerItem sticker = (StickerItem) canvas.getStickers().get(0);
        View tools = activity.findViewById(R.id.layoutItemColorOptions);
        // A tap in the corner at (10, 10), away from the sticker, selects nothing, and the item
        // tools stay hidden.
        tap(canvas, 10, 10);
        assertNull(canvas.getSelectedElement());
        assertEquals(View.GONE, tools.getVisibility());
        // an arrow held and let go with nothing selected leaves no repeat running
        View left = activity.findViewById(R.id.goLeft);
        // If holding the arrow had started a repeat, the sticker selected next would creep left
        // during the later 500 ms pause; the check on still catches that.
        touch(left, MotionEvent.ACTION_DOWN, 5, 5);
        pause(1000);
        touch(left, MotionEvent.ACTION_UP, 5, 5);
        tap(canvas, 512, 512);
        assertSame(sticker, canvas.getSelectedElement());
        float still = sticker.x;
        pause(500);
        assertEquals(still, sticker.x, 0);
        assertEquals(View.VISIBLE, tools.getVisibility());
        // half is half the sticker's width before any scaling, and it sets both the rotation
        // target and the expected doubled width below.
        float half = sticker.getWidth() / 2, x = sticker.x;
        // A single move of (50, 30) from a point on the sticker shifts it by the same amount, to
        // within 0.01.
        drag(canvas, 512, 512, 562, 542);
        assertEquals(x + 50, sticker.x, 0.01);
        assertEquals(x + 30, sticker.y, 0.01);

        // handles: flip at corner 3, rotate at corner 1, scale at corner 2, delete at corner 0
        draw(canvas);
        // The draw just before this refreshes the corner fields that the taps and drags below aim
        // at.
        tap(canvas, sticker.x3, sticker.y3);
        assertEquals(-1, sticker.getFlipDirection());
        // The rotate handle is dragged to (562 + half, 542 + half), diagonally off (562, 542),
        // where the earlier drag ended; the scale check below treats that point as the centre, and
        // the result must be exactly 90 degrees.
        drag(canvas, sticker.x1, sticker.y1, 562 + half, 542 + half);
        assertEquals(90, sticker.rotation, 0.01);
        draw(canvas);
        // The scale handle is moved to twice its distance from (562, 542), so the width doubles to
        // 4 * half while the midpoint of corners 0 and 2 stays at x = 562.
        drag(canvas, sticker.x2, sticker.y2, 562 + 2 * (sticker.x2 - 562), 542 + 2 * (sticker.y2 - 542));
        draw(canvas);
        assertEquals(4 * half, sticker.getWidth(), 0.01);
        assertEquals(562, (sticker.x0 + sticker.x2) / 2, 0.01);

        x = sticker.x;
        // One tap on the left arrow moves the selected item exactly 1 px left; idle runs the work
        // that the tap posted.
        tap(left, 5, 5);
        idle();
        assertEquals(x - 1, sticker.x, 0);
        // Held for 1000 ms of looper time, the arrow repeats and x drops by more than 20 px; the
        // next 1000 ms after release shows that the repeat stopped.
        touch(left, MotionEvent.ACTION_DOWN, 5, 5);
        pause(1000);
        touch(left, MotionEvent.ACTION_UP, 5, 5);
        float held = sticker.x;
        assertTrue(held < x - 20);
        pause(1000);
        assertEquals(held, sticker.x, 0);

        draw(canvas);
        // A tap on corner 0 deletes the only item, and the item tools are hidden again.
        tap(canvas, sticker.x0, sticker.y0);
        assertEquals(0, canvas.getStickers().size());
        assertEquals(View.GONE, tools.getVisibility());
    }

    @Test
    public void itemTools() {
        // With count 1 the single badge is centred at (400, 720), and the tools below act on it as
        // the selected item.
        CreateTextActivity activity = editorWithBadges(1);
        PosterCanvasView canvas = posterCanvas(activity);
        StickerItem sticker = (StickerItem) canvas.getStickers().get(0);
        activity.findViewById(R.id.naBtnOpacity).performClick();
        idle();
        View opacity = activity.findViewById(R.id.opacitySlider);
        // A tap at the middle of the opacity slider gives alpha 128 of 255.
        tap(opacity, opacity.getWidth() / 2f, 5);
        assertEquals(128, sticker.getAlpha());
        activity.onBackPressed();

        activity.findViewById(R.id.naBtnTextColor).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.colorizeSliderLayout).getVisibility());
        ((SeekBar) activity.findViewById(R.id.colorizeSlider)).setProgress(75);
        assertEquals(4, sticker.getFilterMode());
        assertEquals(90, sticker.getFilterColor());
        activity.findViewById(R.id.naBtnItemColor).performClick();
        idle();
        assertEquals(pickColour(), sticker.getFilterColor());
        assertEquals(2, sticker.getFilterMode());
        activity.findViewById(R.id.naBtnStickerFilter).performClick();
        idle();
        pickColour();
        assertEquals(3, sticker.getFilterMode());
        activity.findViewById(R.id.naBtnItemGradient).performClick();
        idle();
        // Accepting the gradient dialog unchanged still attaches gradient settings to the sticker.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDone).performClick();
        assertNotNull(sticker.gradientSettings);
        // a mirrored sticker's copy is mirrored too
        tap(canvas, sticker.x3, sticker.y3);
        assertEquals(-1, sticker.getFlipDirection());
        // The copy is a new object at index 1, but it holds the very same gradient settings
        // instance as the original, and it keeps the flip.
        activity.findViewById(R.id.copyItem).performClick();
        assertEquals(2, canvas.getStickers().size());
        assertNotSame(sticker, canvas.getStickers().get(1));
        assertSame(sticker.gradientSettings, canvas.getStickers().get(1).gradientSettings);
        assertEquals(-1, ((StickerItem) canvas.getStickers().get(1)).getFlipDirection());

        // curve: the seek bar bends a selected text off its straight line, 50 straightens it
        activity.findViewById(R.id.naBtnText).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.findViewById(R.id.addeditText)).setText("Curved");
        dialog.findViewById(R.id.radio_center).performClick();
        dialog.findViewById(R.id.doneButtonLayout).performClick();
        TextSticker text = (TextSticker) canvas.getSelectedElement();
        assertEquals(1, straightTexts(text, activity));
        // The curve seek bar is reached through the opacity panel.
        activity.findViewById(R.id.naBtnOpacity).performClick();
        SeekBar curve = activity.findViewById(R.id.curveSeekbar);
        // At progress 80 the text is bent, so no plain drawText call remains.
        curve.setProgress(80);
        assertEquals(0, straightTexts(text, activity));
        activity.findViewById(R.id.copyItem).performClick();
        // The copy of the curved text is at index 3 and keeps both the curve and the alignment
        // value 2 that the centre radio set.
        assertEquals(0, straightTexts((TextSticker) canvas.getStickers().get(3), activity));
        assertEquals(2, ((TextSticker) canvas.getStickers().get(3)).getAlignment());
        curve.setProgress(50);
        assertEquals(1, straightTexts(text, activity));
    }

    @Test
    public void layersPanelReordersHidesLocksAndDeletes() {
        CreateTextActivity activity = editorWithBadges(3);
        PosterCanvasView canvas = posterCanvas(activity);
        // A copy is taken because getStickers is compared after reordering; with three badges it
        // holds them in add order, centred at x = 400, 1280 and 2160.
        List<BaseItem> items = new ArrayList<>(canvas.getStickers());
        press(activity, R.string.layers);
        // 500 ms lets the panel finish moving in, which translation 0 confirms, and lays out one
        // row per item.
        pause(500);
        RecyclerView rows = activity.findViewById(R.id.layer_items_recyler_view);
        assertEquals(0, activity.findViewById(R.id.layer_items_layout).getTranslationX(), 0);
        assertEquals(3, rows.getChildCount());

        // drag the first row by its picture down past the third
        View row = rows.getChildAt(0);
        // The drag starts by grabbing the row by its picture; x is the picture's middle and y the
        // row's middle.
        float x = row.findViewById(R.id.sticker_image).getWidth() / 2f, y = row.getHeight() / 2f;
        long start = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        // Twelve moves of a fifth of a row height each, 20 ms apart, carry the finger 2.4 rows
        // down, past the third row, and the up event lands at the same spot.
        for (int i = 1; i <= 12; i++) {
            pause(20);
            rows.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + i * row.getHeight() / 5f, 0));
        }
        rows.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + 2.4f * row.getHeight(), 0));
        pause(500);
        // The dragged first item ends last, and the canvas's own list follows the panel's order.
        assertEquals(Arrays.asList(items.get(1), items.get(2), items.get(0)), canvas.getStickers());

        // After the move, row 0 holds items.get(1), the badge centred on (1280, 720), so the taps
        // at that point test this item.
        row = rows.findViewHolderForAdapterPosition(0).itemView;
        BaseItem first = canvas.getStickers().get(0);
        row.findViewById(R.id.item_visibility).performClick();
        assertFalse(first.isVisible());
        // While hidden, the item is not selected by a tap right on it.
        tap(canvas, 1280, 720);
        assertNull(canvas.getSelectedElement());
        row.findViewById(R.id.item_visibility).performClick();
        row.findViewById(R.id.item_lock_state).performClick();
        assertTrue(first.isLocked());
        // While locked, it is likewise passed over by taps; once unlocked and shown, the same tap
        // selects it again.
        tap(canvas, 1280, 720);
        assertNull(canvas.getSelectedElement());
        row.findViewById(R.id.item_lock_state).performClick();
        tap(canvas, 1280, 720);
        assertSame(first, canvas.getSelectedElement());
        // The remove button deletes the row's item from the canvas, which leaves items 2 and 0.
        row.findViewById(R.id.item_remove).performClick();
        assertEquals(Arrays.asList(items.get(2), items.get(0)), canvas.getStickers());
    }

    @Test
    public void layerOrderAfterAMove() {
        CreateTextActivity activity = editorWithBadges(4);
        List<BaseItem> items = new ArrayList<>(posterCanvas(activity).getStickers());
        press(activity, R.string.layers);
        LayerAdapter adapter = (LayerAdapter) ((RecyclerView) activity.findViewById(R.id.layer_items_recyler_view)).getAdapter();
        // onRowMoved takes the item out and reinserts it at the target rather than swapping:
        // moving 0 to 3 in [0, 1, 2, 3] gives [1, 2, 3, 0], and moving 3 to 1 after that gives [1,
        // 0, 2, 3].
        adapter.onRowMoved(0, 3);
        assertEquals(Arrays.asList(items.get(1), items.get(2), items.get(3), items.get(0)), posterCanvas(activity).getStickers());
        adapter.onRowMoved(3, 1);
        assertEquals(Arrays.asList(items.get(1), items.get(0), items.get(2), items.get(3)), posterCanvas(activity).getStickers());
    }

    @Test
    public void hitTestFollowsTheRotatedItem() {
        CreateTextActivity activity = openEditor(0);
        PosterCanvasView canvas = posterCanvas(activity);
        // a long (5:1) image as the crop screen hands it over, centred on 512, 512
        StickerItem wide = new StickerItem(activity, 0, 0, Bitmap.createBitmap(300, 60, Bitmap.Config.ARGB_8888), true, 300, 60);
        canvas.addSticker(wide);
        // The position uses the item's own getWidth and getHeight, so its centre lands on (512,
        // 512) whatever box the item chose for the bitmap.
        wide.setX(512 - wide.getWidth() / 2);
        wide.setY(512 - wide.getHeight() / 2);
        draw(canvas);
        // Unrotated, a point 300 px right of the centre lies inside the long side and one 300 px
        // below lies outside; after a 90 degree rotation and a redraw the two swap.
        assertTrue(wide.containsPoint(512 + 300, 512));
        assertFalse(wide.containsPoint(512, 512 + 300));
        wide.rotation = 90;
        draw(canvas);
        assertFalse(wide.containsPoint(512 + 300, 512));
        assertTrue(wide.containsPoint(512, 512 + 300));
        // The canvas's tap selection agrees with containsPoint on the rotated box.
        tap(canvas, 512 + 300, 512);
        assertNull(canvas.getSelectedElement());
        tap(canvas, 512, 512 + 300);
        assertSame(wide, canvas.getSelectedElement());
    }

    @Test
    public void textSizeHasAFloor() {
        CreateTextActivity activity = openEditor(0);
        TextSticker text = new TextSticker("Size", 1024, 1024, activity);
        posterCanvas(activity).addTextSticker(text);
        float size = text.getTextSize();
        // a scale gesture as the canvas makes it: below 1.5 % of the poster width it is refused
        text.startTransform(512, 512);
        // A factor of 0.01 would go below the floor of 1024 * 0.015 = 15.36, so the size is left
        // as it was rather than clamped.
        text.scaleBy(0.01f);
        assertEquals(size, text.getTextSize(), 0);
        // Halving is allowed; the expected value halves the integer part of the starting size, so
        // a start of 51.7 would give 25.5.
        text.scaleBy(0.5f);
        text.endTransform();
        assertEquals((int) size / 2f, text.getTextSize(), 0);
        // setTextSize keeps the same floor: 15.26 is refused and 15.36 is taken exactly.
        text.setTextSize(1024 * 0.015f - 0.1f);
        assertEquals((int) size / 2f, text.getTextSize(), 0);
        text.setTextSize(1024 * 0.015f);
        assertEquals(1024 * 0.015f, text.getTextSize(), 0);
    }
}
