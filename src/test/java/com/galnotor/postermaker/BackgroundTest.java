/*
 * Robolectric tests that drive the poster editor's background buttons and then play out each
 * screen the editor starts. A test builds that screen's activity from the intent the editor
 * started, clicks through it, and passes its result back by hand with giveResult. The request
 * intents are read with started(), and crops run through crop(). Each check reads the Background
 * held by the editor's background canvas. The crop checks also read static fields that
 * EffectNCropActivity sets.
 */
package com.galnotor.postermaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TabHost;

import androidx.core.content.FileProvider;

import com.galnotor.postermaker.assets.AppUtils;
import com.galnotor.postermaker.assets.AssetCatalog;
import com.galnotor.postermaker.background_n_sticker_intents.BGBirthdayActivity;
import com.galnotor.postermaker.background_n_sticker_intents.EffectNCropActivity;
import com.galnotor.postermaker.drawables.Background;
import com.galnotor.postermaker.drawables.DrawableIds;
import com.galnotor.postermaker.drawables.EffectSettings;
import com.galnotor.postermaker.helpers.GradientHelper;
import com.galnotor.postermaker.testing.PosterSizes;
import com.galnotor.postermaker.views.PosterCanvasView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The editor's background from the colour picker, the gradient dialog, the image
 * library (tabs, grid, crop screen), the camera and the gallery.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

    static CreateTextActivity openEditor(int preset) {
        // selectedSize is static and must be set before the activity is built, so that setup
        // already uses the chosen preset.
        PosterSizes.selectedSize = PosterSizes.presets[preset];
        CreateTextActivity editor = Robolectric.buildActivity(CreateTextActivity.class).setup().get();
        // Idling the main looper runs any work posted during setup before a test touches the
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    /** 0 is the background canvas, 2 the canvas of the items. */
    static PosterCanvasView canvas(CreateTextActivity editor, int index) {
        // A child at that index that is not a PosterCanvasView throws a ClassCastException here.
        return (PosterCanvasView) ((ViewGroup) editor.findViewById(R.id.editingLayout)).getChildAt(index);
    }

    /** Draws the poster as the screen's next frame does. */
    static void frame(CreateTextActivity editor) {
        View poster = editor.findViewById(R.id.editingLayout);
        // Bitmap.createBitmap throws if the poster has zero width or height, so this only works on
        // a poster that has been laid out.
        poster.draw(new Canvas(Bitmap.createBitmap(poster.getWidth(), poster.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    static void click(Activity activity, int label) {
        ArrayList<View> found = new ArrayList<View>();
        // This matches every view whose text contains the label, ignoring case, and clicks the
        // first one found in traversal order. If no view matches, get(0) throws.
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(label), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /** Crops in a new crop screen started by request, and hands its result to whoever asked. */
    static EffectNCropActivity crop(Intent request, int... buttons) {
        // The buttons are clicked in the order they are given, so rotating and then flipping
        // differs from flipping and then rotating.
        EffectNCropActivity cropper = Robolectric.buildActivity(EffectNCropActivity.class, request).setup().get();
        for (int button : buttons) {
            click(cropper, button);
        }
        return cropper;
    }

    /** The newest screen the activity started for a result. */
    static Intent started(Activity activity) {
        // Robolectric consumes the entry it returns, so each started screen can be read only once.
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    static void giveResult(Activity to, Intent request, Activity from) {
        // The request must be the intent the receiving activity started, because Robolectric looks
        // up the request code from it. The code and data are whatever the other activity passed to
        // setResult.
        shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** FileProvider keeps the folders of the first test that used it; each test has its own. */
    static void forgetFileProviderFolders() throws Exception {
        // The private static cache is reached by reflection; if the field were renamed, this would
        // throw NoSuchFieldException.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void libraryImageIsCroppedToThePosterAndBecomesTheBackground() {
        CreateTextActivity editor = openEditor(1);
        PosterCanvasView background = canvas(editor, 0);
        editor.findViewById(R.id.naBtnTextureBg).performClick();
        editor.findViewById(R.id.btnBGFromImages).performClick();
        Intent library = started(editor);
        SelectBackgroundActivity tabs = Robolectric.buildActivity(SelectBackgroundActivity.class, library).setup().get();
        TabHost host = tabs.findViewById(android.R.id.tabhost);
        // Robolectric's TabHost starts no tab activity, so each tab's own intent is started here.
        Set<Integer> firstImages = new HashSet<Integer>();
        BGBirthdayActivity grid = null;
        Intent cropRequest = null;
        // There are eleven tabs. Each tab's grid is built from that tab's own intent, and its
        // first cell is clicked, which starts a crop request carrying selected_res_id (read as 0
        // if the extra is missing).
        for (int tab = 0; tab < 11; tab++) {
            host.setCurrentTab(tab);
            Intent content = shadowOf(shadowOf(host).getCurrentTabSpec()).getContentAsIntent();
            grid = Robolectric.buildActivity(BGBirthdayActivity.class, content).setup().get();
            ((GridView) grid.findViewById(R.id.gridView)).getChildAt(0).findViewById(R.id.pagerImageView).performClick();
            cropRequest = started(grid);
            firstImages.add(cropRequest.getIntExtra("selected_res_id", 0));
        }
        // Eleven distinct ids show that no two tabs begin with the same image.
        assertEquals(11, firstImages.size());
        assertTrue(firstImages.contains(AssetCatalog.splashBackgroundIds[0]));

        // After the loop, grid and cropRequest belong to the last tab. The crop buttons are
        // pressed in this order: rotate left, flip horizontally, then done.
        EffectNCropActivity cropper = crop(cropRequest, R.string.rotate_left, R.string.flip_h, R.string.done);
        EffectSettings box = EffectNCropActivity.croppedImageInfo;
        // The quotient of the hue-minus-contrast span over the opacity-minus-saturation span must
        // be 1191/1684 ≈ 0.707, within 0.01, so anything from about 0.697 to 0.717 passes.
        assertEquals(1191f / 1684f, (box.hue - box.contrast) / (box.opacity - box.saturation), 0.01);
        // A single left rotation leaves brightness at -90.
        assertEquals(-90, box.brightness, 0);
        assertTrue(box.locked);
        // The grid must receive the crop result first so that it finishes with its own result.
        // Only then can the editor take the grid's result under the library request.
        giveResult(grid, cropRequest, cropper);
        assertTrue(grid.isFinishing());
        giveResult(editor, library, grid);
        Background chosen = background.getBgClass();
        assertEquals(2, chosen.type);
        // Type 2 stores the catalogue index that DrawableIds gives for the picked resource id, not
        // the resource id itself.
        assertEquals(DrawableIds.indexOfBackground(cropRequest.getIntExtra("selected_res_id", 0)), chosen.index);
        assertEquals(box.hue, chosen.effects.hue, 0);

        // Cancel on the crop screen leaves the background as it was.
        giveResult(editor, library, crop(new Intent().putExtra("selected_res_id", AssetCatalog.splashBackgroundIds[1]), R.string.cancel));
        assertEquals(chosen.index, background.getBgClass().index);
    }

    @Test
    public void colourPickerAndGradientDialog() {
        CreateTextActivity editor = openEditor(1);
        PosterCanvasView background = canvas(editor, 0);
        editor.findViewById(R.id.btnBGFromColorPicker).performClick();
        // Pressing OK without choosing a colour gives type 0 with Color.RED as the index.
        ShadowDialog.getLatestDialog().findViewById(R.id.colorDialogOK).performClick();
        assertEquals(0, background.getBgClass().type);
        assertEquals(Color.RED, background.getBgClass().index);

        editor.findViewById(R.id.btnBGFromGradient).performClick();
        Dialog gradient = ShadowDialog.getLatestDialog();
        gradient.findViewById(R.id.btnAddColor).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.colorDialogOK).performClick();
        // One colour is added and one removed, so no toast appears yet. The second removal goes
        // below the starting count and only raises the alert.
        gradient.findViewById(R.id.btnRemoveColor).performClick();
        assertEquals(null, ShadowToast.getLatestToast());
        gradient.findViewById(R.id.btnRemoveColor).performClick();
        assertEquals(editor.getString(R.string.remove_color_alert_msg), ShadowToast.getTextOfLatestToast());
        gradient.findViewById(R.id.radioSweep).performClick();
        ((SeekBar) gradient.findViewById(R.id.seekbarCenterX)).setProgress(20);
        gradient.findViewById(R.id.btnDone).performClick();
        Background chosen = background.getBgClass();
        assertEquals(3, chosen.type);
        assertEquals(GradientDrawable.SWEEP_GRADIENT, chosen.gradient.gradientType);
        // a sweep closes on its first colour
        assertEquals(3, chosen.gradient.colors.length);
        assertEquals(chosen.gradient.colors[0], chosen.gradient.colors[2]);

        editor.findViewById(R.id.btnBGFromGradient).performClick();
        gradient = ShadowDialog.getLatestDialog();
        gradient.findViewById(R.id.radioRadial).performClick();
        // the preview starts from the middle again, as the saved settings do
        ((SeekBar) gradient.findViewById(R.id.seekbarCenterY)).setProgress(30);
        // After switching to radial and moving only the Y bar, the preview's centre X must equal
        // the saved centre X.
        assertEquals(GradientHelper.settings.centerX, GradientHelper.gradientDrawable.getGradientCenterX(), 0);
        gradient.findViewById(R.id.btnCancel).performClick();
        // Cancel keeps the saved sweep gradient rather than the radial preview.
        assertEquals(GradientDrawable.SWEEP_GRADIENT, background.getBgClass().gradient.gradientType);
    }

    @Test
    public void cameraAndGalleryImagesGoThroughTheCropScreen() throws Exception {
        // The camera output Uri comes from FileProvider, so its cached folders are cleared before
        // the editor asks for one.
        forgetFileProviderFolders();
        CreateTextActivity editor = openEditor(1);
        PosterCanvasView background = canvas(editor, 0);
        editor.findViewById(R.id.btnBGFromCamera).performClick();
        Intent camera = started(editor);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera writes the photo to the shared file and sends no data.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo is written where the output Uri's last path segment names a file in the app's
        // Pictures folder.
        File photo = new File(editor.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        writeJpeg(photo, 300, 200);
        // RESULT_OK with null data follows the camera contract: the image is already in the output
        // file.
        shadowOf(editor).receiveResult(camera, Activity.RESULT_OK, null);
        Intent cropRequest = started(editor);
        giveResult(editor, cropRequest, crop(cropRequest, R.string.done));
        // Type 1 backgrounds keep the image's absolute file path in assetName.
        assertEquals(1, background.getBgClass().type);
        assertEquals(photo.getAbsolutePath(), background.getBgClass().assetName);

        // a logo picker left without a pick does not take the next gallery image
        editor.findViewById(R.id.naBtnSticker).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pickLogoFromGallery).performClick();
        // The logo picker's request is cancelled first. The gallery pick that follows must still
        // set the background, not a logo.
        shadowOf(editor).receiveResult(started(editor), Activity.RESULT_CANCELED, null);
        editor.findViewById(R.id.btnBGFromGallery).performClick();
        Intent gallery = started(editor);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "photo.jpg");
        // The row is inserted through Robolectric's media provider. AppUtils then turns the Uri
        // into a file path, and the test image is written there.
        Uri picked = editor.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        String path = AppUtils.getFilePathFromUri(picked, editor);
        // a long thin band: the crop box stays inside it, so the crop cuts
        writeJpeg(new File(path), 1200, 90);
        shadowOf(editor).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        cropRequest = started(editor);
        giveResult(editor, cropRequest, crop(cropRequest, R.string.done));
        assertEquals(path, background.getBgClass().assetName);
        EffectSettings box = background.getBgClass().effects;
        // The band is 90 pixels high, so a box kept inside it has saturation at least 0 and
        // opacity at most 90.
        assertTrue(box.saturation >= 0 && box.opacity <= 90);
        // The crop keeps the poster's shape inside a 1200 by 90 band, so the cropped bitmap comes
        // out narrower than 1200.
        assertTrue(EffectNCropActivity.croppedBitmap.getWidth() < 1200);
    }

    static void writeJpeg(File file, int width, int height) throws Exception {
        // mkdirs creates the missing folders, such as the media path returned above. Compressing
        // at quality 90 writes a blank JPEG of the given size.
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
    }
}
