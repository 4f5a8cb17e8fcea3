package com.galnotor.postermaker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.galnotor.postermaker.assets.AppUtils;
import com.galnotor.postermaker.assets.AssetCatalog;
import com.galnotor.postermaker.assets.OnImageSavedListener;
import com.galnotor.postermaker.testing.PosterSizes;
import com.galnotor.postermaker.testing.SelectSizeActivity;
import com.galnotor.postermaker.views.PosterCanvasView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My work lists what the app saved, and a saved poster reopens in the editor.
 */
@RunWith(RobolectricTestRunner.class)
public class MyWorkTest {

    private static PosterCanvasView posterCanvas(CreateTextActivity editor) {
        ViewGroup layout = editor.editingLayout;
        return (PosterCanvasView) layout.getChildAt(layout.getChildCount() - 1);
    }

    /**
     * Saves a Facebook cover with one sticker as the editor's save task does: the design under the
     * image's base name, then the JPEG into the gallery album. Returns the saved image's path.
     */
    private static String savePoster() {
        PosterSizes.selectedSize = PosterSizes.presets[3];
        final CreateTextActivity editor = Robolectric.buildActivity(CreateTextActivity.class).setup().get();
        posterCanvas(editor).addStickerResource(AssetCatalog.arrowStickerIds[0]);
        String fileName = "MyPoster" + AppUtils.getFileSuffix() + ".jpg";
        assertNotNull(editor.savePosterJson(fileName));
        final String[] path = new String[1];
        AppUtils.saveImageToGallery("Poster_Maker_App", fileName, Bitmap.createBitmap(85, 31, Bitmap.Config.ARGB_8888),
                editor, new OnImageSavedListener() {
                    @Override
                    public void onImageSaved(Uri uri) {
                        path[0] = AppUtils.getFilePathFromUri(uri, editor);
                    }
                });
        return path[0];
    }

    // No poster yet: the empty view offers createPoster, which opens the size picker.
    @Test
    public void emptyCollectionOffersTheSizePicker() {
        MyCollectionActivity myWork = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        assertTrue(myWork.findViewById(R.id.emptyLayout).isShown());
        myWork.findViewById(R.id.btnCreatePoster).performClick();
        assertEquals(SelectSizeActivity.class.getName(), shadowOf(myWork).getNextStartedActivity().getComponent().getClassName());
        assertTrue(myWork.isFinishing());
    }

    // A saved poster is listed in the grid.
    @Test
    public void savedPosterIsListed() {
        String path = savePoster();
        MyCollectionActivity myWork = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        assertFalse(myWork.findViewById(R.id.emptyLayout).isShown());
        GridView grid = myWork.findViewById(R.id.listView1);
        assertEquals(1, grid.getAdapter().getCount());
        assertTrue(new File(path).isFile());
    }

    // A tap opens the preview of that image; Edit reopens the saved design in the editor.
    @Test
    public void tapPreviewsPosterAndEditReopensDesign() {
        String path = savePoster();
        MyCollectionActivity myWork = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        GridView grid = myWork.findViewById(R.id.listView1);
        grid.getAdapter().getView(0, null, grid).performClick();
        Intent open = shadowOf(myWork).getNextStartedActivity();
        assertEquals(path, open.getStringExtra("extra_path"));
        assertFalse(open.getBooleanExtra("preview_only", true));

        FinalImagePreviewActivity preview = Robolectric.buildActivity(FinalImagePreviewActivity.class, open).setup().get();
        assertNotNull(((ImageView) preview.findViewById(R.id.previewImage)).getDrawable());
        View edit = preview.findViewById(R.id.btnEditDesign);
        assertTrue(edit.isShown());
        edit.performClick();
        assertTrue(preview.isFinishing());

        PosterSizes.selectedSize = PosterSizes.presets[0];
        CreateTextActivity editor = Robolectric.buildActivity(CreateTextActivity.class,
                shadowOf(preview).getNextStartedActivity()).setup().get();
        assertFalse(editor.isFinishing());
        assertEquals(851, PosterSizes.selectedSize.width);
        assertEquals(1, posterCanvas(editor).getStickersAndTextClassArray().length);

        // shown only as a preview, the poster offers no Edit
        open.putExtra("preview_only", true);
        preview = Robolectric.buildActivity(FinalImagePreviewActivity.class, open).setup().get();
        assertFalse(preview.findViewById(R.id.btnEditDesign).isShown());
    }

    // Leaving My work goes through its own finish(): with no interstitial loaded it closes at once.
    @Test
    public void backLeavesMyWork() {
        MyCollectionActivity myWork = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        myWork.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(myWork.isFinishing());
    }
}
