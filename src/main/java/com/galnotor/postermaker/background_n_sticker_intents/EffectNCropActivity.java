/*
 * Lets the user flip, rotate and crop one background image, then hands the crop back through
 * static fields. onCreate builds a CropView from an image file when an "image" path is passed, and
 * otherwise from the drawable in "selected_res_id". The button handlers change that view and
 * redraw it. doneCropping copies the cropped bitmap and its EffectSettings into the static fields,
 * tags them with the background's index and returns RESULT_OK, while cancel returns
 * RESULT_CANCELED. Every handler relies on cropView having been set in onCreate.
 */
package com.galnotor.postermaker.background_n_sticker_intents;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galnotor.postermaker.R;
import com.galnotor.postermaker.drawables.DrawableIds;
import com.galnotor.postermaker.drawables.EffectSettings;
import com.galnotor.postermaker.views.CropView;

public class EffectNCropActivity extends AppCompatActivity {
    /**
     * Static, so the crop outlives this activity; the caller reads it after RESULT_OK, and each
     * doneCropping overwrites it.
     */
    public static Bitmap croppedBitmap = null;
    public static EffectSettings croppedImageInfo;
    /**
     * Assigned on every launch, even when the extra is null, so it always holds the latest
     * launch's value.
     */
    public static String imagePath;
    public static int selectedResId = 0;
    int cropType;
    String logTag = "POSTER_MAKER";
    private CropView cropView;
    private ProgressDialog progressDialog;

    public void cancel(View view) {
        // The caller ignores the static crop fields on a cancel.
        setResult(RESULT_CANCELED);
        finish();
    }

    public void doneCropping(View view) {
        Log.d(logTag, "doneCropping: ");
        this.progressDialog = new ProgressDialog(this, 0);
        this.progressDialog.setTitle(getString(R.string.croping_image));
        this.progressDialog.setCancelable(true);
        this.progressDialog.show();
        croppedBitmap = this.cropView.getCroppedBitmap();
        croppedImageInfo = this.cropView.getCroppedImageInfo();
        // The crop info carries the background index that onCreate computed from selectedResId.
        croppedImageInfo.mode = cropType;
        this.progressDialog.dismiss();
        // The intent carries no extras because the crop data travels in the static fields.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    public void flipHorizontal(View view) {
        // invalidate makes the view redraw with the new flip state; the rotate handlers do the
        // same.
        this.cropView.toggleFlipHorizontal();
        this.cropView.invalidate();
    }

    public void flipVertical(View view) {
        this.cropView.toggleFlipVertical();
        this.cropView.invalidate();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.crop_layout);
        Log.d(logTag, "onCreate: EffectNCropActivity " + bundle);
        String imageExtra = getIntent().getStringExtra("image");
        imagePath = imageExtra;
        selectedResId = getIntent().getIntExtra("selected_res_id", R.drawable.bg_birthday_1);
        // Computed from the resource id even when a file path supplies the image.
        cropType = DrawableIds.indexOfBackground(selectedResId);
        if (imageExtra != null && imageExtra.length() > 0) {
            Bitmap bitmap = BitmapFactory.decodeFile(imageExtra);
            // After a failed decode the screen closes without setResult, so the caller gets the
            // default RESULT_CANCELED.
            if (bitmap == null) {
                Toast.makeText(getApplicationContext(), getString(R.string.bitmap_error), Toast.LENGTH_SHORT).show();
                finish();
                return;
            } else {
                cropView = new CropView(this, bitmap);
            }
        } else {
            // With no usable path, the drawable from the intent, or bg_birthday_1 by default, is
            // decoded from resources.
            cropView = new CropView(this, BitmapFactory.decodeResource(getResources(), selectedResId));
        }
        ((LinearLayout) findViewById(R.id.cropViewLayout)).addView(cropView);
        cropView.refreshCropRect();
    }

    public void rotateLeft(View view) {
        cropView.rotateLeft();
        cropView.invalidate();
    }

    public void rotateRight(View view) {
        cropView.rotateRight();
        cropView.invalidate();
    }
}
