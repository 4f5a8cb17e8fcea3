package com.galnotor.postermaker;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.galnotor.postermaker.assets.AppUtils;
import com.galnotor.postermaker.assets.AssetCatalog;
import com.galnotor.postermaker.drawables.NameArtStorage;

import java.io.IOException;

/**
 * Shows a saved poster image (extra_path, or extra_uri when no path is given). Unless
 * preview_only is set, it offers to reopen the poster's design in the editor; a copy of a gallery
 * template is offered only under the gallery's own edit lock. The design was saved
 * with the image's base name, so "MyPoster_1.jpg" has its design in POSTER_MAKER/MyPoster_1.txt.
 */
public class FinalImagePreviewActivity extends AppCompatActivity {
    private String designName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final_image_preview);
        ImageView previewImage = (ImageView) findViewById(R.id.previewImage);
        String imagePath = getIntent().getStringExtra("extra_path");
        if (imagePath != null) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            previewImage.setImageBitmap(AppUtils.decodeSampledBitmapFromPath(imagePath, metrics.widthPixels, metrics.heightPixels));
            designName = findDesignName(imagePath);
        } else {
            previewImage.setImageURI((Uri) getIntent().getParcelableExtra("extra_uri"));
        }
        // The edit button needs a design file to open.
        boolean canEdit = !getIntent().getBooleanExtra("preview_only", false)
                && designName != null && NameArtStorage.nameArtExists(this, designName)
                && !isLockedTemplateCopy();
        findViewById(R.id.btnEditDesign).setVisibility(canEdit ? View.VISIBLE : View.GONE);
    }

    /**
     * The design has the base name the image was saved under, which the MediaStore keeps as the
     * image's DISPLAY_NAME: "MyPoster_1.jpg" gives "MyPoster_1". null when the image is not known
     * to the MediaStore.
     */
    private String findDesignName(String imagePath) {
        String name = null;
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DISPLAY_NAME}, MediaStore.Images.Media.DATA + "=?",
                new String[]{imagePath}, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                String imageName = cursor.getString(0);
                name = imageName.substring(0, imageName.indexOf('.'));
            }
            cursor.close();
        }
        return name;
    }

    /**
     * The template gallery saves a template's design as a copy of its asset file. Such a copy is
     * locked while the gallery's Edit is (lateSaleStickerIds[0]); the user's own designs are not.
     */
    private boolean isLockedTemplateCopy() {
        if (!AppUtils.isItemLocked(this, AssetCatalog.lateSaleStickerIds[0])) {
            return false;
        }
        String design = NameArtStorage.readFileContents(this, Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + NameArtStorage.folderPath + designName + ".txt", null);
        try {
            for (String folder : new String[]{"templates", "new_year_templates"}) {
                for (String template : getAssets().list(folder)) {
                    if (design.equals(NameArtStorage.readFileContents(this, folder + "/" + template, getAssets()))) {
                        return true;
                    }
                }
            }
        } catch (IOException e) {
            // Without the template list the copy can't be told apart, so the lock stays.
            return true;
        }
        return false;
    }

    /**
     * Opens the design in the editor through its saved-design branch, which loads the name from
     * the POSTER_MAKER folder.
     */
    public void editDesign(View view) {
        Intent intent = new Intent(this, CreateTextActivity.class);
        intent.putExtra("is path there", true);
        intent.putExtra("path_string", designName);
        intent.putExtra("from_assets", false);
        startActivity(intent);
        finish();
    }
}
