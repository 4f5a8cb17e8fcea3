/*
 * Robolectric tests that drive the template gallery activity as a user would, from the loaded
 * preview grid through the promo tile and the per-template options dialog to the files and intents
 * each option produces. The three static helpers share one path: openGallery runs the preview
 * tasks in line and idles the main looper so the grid is populated, cell reaches a tile inside its
 * grid wrapper, and tapTemplate clicks the first tile's overlay and returns the dialog it opens.
 * openGallery must run before cell or tapTemplate, because the grid has no children until it does.
 */
package com.galnotor.postermaker.custom_art;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.galnotor.postermaker.R;
import com.galnotor.postermaker.assets.AppUtils;
import com.galnotor.postermaker.drawables.NameArtStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TemplateGalleryTest {

    /** Opens the gallery and lets the grid and its previews load (the preview task runs in line). */
    static GridView openGallery(ShowDifferentArt activity) {
        // Running each paused AsyncTask's background work on the calling thread lets the previews
        // load without a worker thread, so idling the looper alone then delivers the results.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Each idleFor advances the paused main looper clock by one second and runs what falls
        // due, so two passes also run delayed posts queued during the first pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity.findViewById(R.id.gridviewPreview);
    }

    /**
     * Each grid child is a wrapper whose first child is the tile; the position is a laid-out child
     * index, and one past the laid-out children gives null and throws a NullPointerException.
     */
    static View cell(GridView grid, int position) {
        return ((ViewGroup) grid.getChildAt(position)).getChildAt(0);
    }

    /** Taps a template preview and returns the options dialog. */
    static Dialog tapTemplate(GridView grid) {
        ((ArtItemView) cell(grid, 0)).overlayView.performClick();
        // Idling runs the click's posted work so the dialog exists before getLatestDialog reads
        // it; each call taps tile 0, a template rather than the promo tile at slot 3, and opens a
        // fresh dialog.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void galleryShowsTemplatePreviewsAndPromoTile() {
        ShowDifferentArt activity = Robolectric.buildActivity(ShowDifferentArt.class).setup().get();
        GridView grid = openGallery(activity);
        // Four designs of assets/templates, the fourth slot is the ad slot with a promo tile.
        assertEquals(5, grid.getChildCount());
        // Slots 0, 1, 2 and 4 are the four designs; slot 3 is skipped because it holds the promo
        // tile, not an ArtItemView.
        List<Integer> backgrounds = new ArrayList<>(), items = new ArrayList<>();
        for (int i : new int[]{0, 1, 2, 4}) {
            ArtItemView art = (ArtItemView) cell(grid, i);
            backgrounds.add(art.backgroundArt.getBgClass().type);
            items.add(art.printLogoView.getStickers().size());
        }
        // Sorting compares the designs as a multiset, so the check holds whatever order the
        // templates are listed in: background types 0, 2, 2, 3 and sticker counts 2, 2, 3, 3.
        Collections.sort(backgrounds);
        Collections.sort(items);
        assertEquals(Arrays.asList(0, 2, 2, 3), backgrounds);
        assertEquals(Arrays.asList(2, 2, 3, 3), items);
        // a tile whose design can't be read is measured as a plain layout
        ArtItemView unread = new ArtItemView(activity);
        // The path names no readable design and the second argument is null; with an exact width
        // spec of 100 and an unspecified height only the width is checked, so the tile must take
        // the exact width.
        unread.setArt("templates/none.txt", null, activity.getAssets());
        unread.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(100, unread.getMeasuredWidth());
        // Clicking the promo tile starts an ACTION_VIEW store intent rather than opening the
        // options dialog.
        cell(grid, 3).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("market://details?id=com.galnotor."));
        // close, and Back on the new year gallery, leave.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) root.getChildAt(0)).getChildAt(0).performClick();
        // The click above goes to the first child of the first child of the content root's top
        // view, which this test treats as the close control; finishing is the only effect checked.
        assertTrue(activity.isFinishing());
        // The boolean extra switches the activity to its new year template set, which also fills
        // five tiles, and Back finishes it.
        Intent newYear = new Intent().putExtra("new_year_templates", true);
        ShowDifferentArt second = Robolectric.buildActivity(ShowDifferentArt.class, newYear).setup().get();
        assertEquals(5, openGallery(second).getChildCount());
        second.onBackPressed();
        assertTrue(second.isFinishing());
    }

    @Test
    public void optionsSaveShareRateAndMoreApps() {
        ShowDifferentArt activity = Robolectric.buildActivity(ShowDifferentArt.class).setup().get();
        GridView grid = openGallery(activity);
        // Saving writes a JPEG into the album and a design file into the public Documents folder;
        // the count of one holds only if the album starts empty.
        tapTemplate(grid).findViewById(R.id.options_btn_save_art).performClick();
        assertEquals("Image Saved to gallery", ShadowToast.getTextOfLatestToast());
        String[] images = AppUtils.getAlbumDir("Poster_Maker_App").list();
        assertEquals(1, images.length);
        assertTrue(images[0].endsWith(".jpg"));
        File designs = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "POSTER_MAKER");
        String design = designs.list()[0];
        // Dropping the last four characters strips the design file's extension, so for a design
        // file named abc.xyz the image name must start with abc, which ties the two files
        // together.
        assertTrue(images[0].startsWith(design.substring(0, design.length() - 4)));
        // Reloading the saved design and finding a positive width shows the file can be read back,
        // not merely that it exists.
        assertTrue(NameArtStorage.loadNameArt(activity, design).size.width > 0);

        tapTemplate(grid).findViewById(R.id.options_btn_share_art).performClick();
        // Sharing starts a chooser, so the ACTION_SEND intent with the JPEG type and stream extra
        // is nested in its EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertTrue(send.hasExtra(Intent.EXTRA_STREAM));

        tapTemplate(grid).findViewById(R.id.options_btn_rate).performClick();
        assertEquals("market://details?id=com.galnotor.postermaker", shadowOf(activity).getNextStartedActivity().getDataString());
        // Each option closes after one use, so rating and more apps each tap the template again
        // and read the next started activity.
        tapTemplate(grid).findViewById(R.id.options_btn_more_apps).performClick();
        assertEquals("market://search?q=pub:Galnotor", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
