/*
 * Robolectric tests of the poster size picker, which records the chosen size in the static
 * PosterSizes.selectedSize and starts CreateTextActivity. One test taps a preset tile and then
 * builds the editor from the started intent to check the laid-out poster size. The other drives
 * the custom size panel through the press helper, which acts on controls by string resource, and
 * checks refused inputs, an accepted input and Back. Because selectedSize is static, whichever
 * test sets it last leaves its value for the next.
 */
package com.galnotor.postermaker.testing;

import static com.galnotor.postermaker.EditorItemsTest.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.galnotor.postermaker.CreateTextActivity;
import com.galnotor.postermaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The size picker: a preset tile or a custom size opens the editor at that size.
 */
@RunWith(RobolectricTestRunner.class)
public class SizePickerTest {

    /**
     * Idling after setup lets work the activity posted during creation finish, so the grid and
     * panels are ready before a test reads them.
     */
    private static SelectSizeActivity openPicker() {
        SelectSizeActivity activity = Robolectric.buildActivity(SelectSizeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void presetTileOpensTheEditorAtItsSize() {
        SelectSizeActivity activity = openPicker();
        GridView grid = activity.findViewById(R.id.sizesGridView);
        // The adapter holds exactly one item per preset.
        assertEquals(PosterSizes.presets.length, grid.getAdapter().getCount());
        // the fourth tile, Facebook Cover (851 x 315)
        grid.getChildAt(3).findViewById(R.id.artSizeView).performClick();
        // assertSame checks that the tap stores the very preset object, not an equal copy.
        assertSame(PosterSizes.presets[3], PosterSizes.selectedSize);
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateTextActivity.class.getName(), editor.getComponent().getClassName());

        CreateTextActivity created = Robolectric.buildActivity(CreateTextActivity.class, editor).setup().get();
        // Idling lets the editor finish layout so getWidth and getHeight report the 851 by 315
        // poster rather than zero.
        shadowOf(Looper.getMainLooper()).idle();
        View poster = created.findViewById(R.id.editingLayout);
        assertEquals(851, poster.getWidth());
        assertEquals(315, poster.getHeight());
    }

    @Test
    public void customSizeWithinLimitsOpensTheEditorOtherwiseToasts() {
        SelectSizeActivity activity = openPicker();
        View custom = activity.findViewById(R.id.custom_size_view_layout);
        press(activity, R.string.custom_size);
        assertEquals(View.VISIBLE, custom.getVisibility());
        press(activity, R.string.cancel);
        assertEquals(View.GONE, custom.getVisibility());
        press(activity, R.string.custom_size);

        EditText width = activity.findViewById(R.id.user_typed_width);
        EditText height = activity.findViewById(R.id.user_typed_height);
        // The refused pairs are an empty width, a width with a letter O in place of a zero, a
        // width of 99, and a height of 2501; with the accepted 100 by 2500 below, this places
        // width's lower limit between 99 and 100 and height's upper limit between 2500 and 2501.
        String[][] refused = {{"", "500"}, {"5O0", "500"}, {"99", "500"}, {"500", "2501"}};
        for (String[] size : refused) {
            // Resetting before each press ensures the toast read afterwards comes from that press
            // alone.
            ShadowToast.reset();
            width.setText(size[0]);
            height.setText(size[1]);
            press(activity, R.string.ok);
            assertEquals(activity.getString(R.string.custom_size_error), ShadowToast.getTextOfLatestToast());
            // A refused size starts no activity at all.
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
        assertFalse(activity.isFinishing());

        width.setText("100");
        height.setText("2500");
        // After the reset, a null latest toast proves the accepted size raised no error.
        ShadowToast.reset();
        press(activity, R.string.ok);
        assertNull(ShadowToast.getLatestToast());
        assertEquals(100, PosterSizes.selectedSize.width);
        assertEquals(2500, PosterSizes.selectedSize.height);
        // A custom size stores a title starting with custom_ in the same static field that a
        // preset tap sets.
        assertTrue(PosterSizes.selectedSize.title.startsWith("custom_"));
        assertEquals(CreateTextActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        press(activity, R.string.back);
        assertTrue(activity.isFinishing());
    }
}
