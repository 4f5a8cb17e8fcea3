package com.galnotor.postermaker;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.galnotor.postermaker.assets.AppUtils;
import com.galnotor.postermaker.assets.OnImageSavedListener;

/**
 * Posted by CreateTextActivity.savePoster: captures the poster, saves it as a JPEG into the gallery
 * album and its design (.txt under Documents/POSTER_MAKER) under the same base name, then closes
 * the progress dialog and leaves for the preview screen. preview asks the preview screen to only
 * show the image.
 */
public class CreateTextActivitySaveTask implements Runnable {
    private final CreateTextActivity activity;
    private final boolean preview;
    private final ProgressDialog dialog;

    public CreateTextActivitySaveTask(CreateTextActivity activity, boolean preview, ProgressDialog dialog) {
        this.activity = activity;
        this.preview = preview;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        Bitmap poster = activity.captureBitmap(activity.editingLayout);
        String fileName = "MyPoster" + AppUtils.getFileSuffix() + ".jpg";
        // savePosterJson keeps the name up to the '.', so the design is MyPoster_<time>.txt.
        activity.savePosterJson(fileName);
        AppUtils.saveImageToGallery("Poster_Maker_App", fileName, poster, activity, new OnImageSavedListener() {
            @Override
            public void onImageSaved(Uri uri) {
                Intent intent = new Intent(activity, FinalImagePreviewActivity.class);
                intent.putExtra("extra_uri", uri);
                intent.putExtra("extra_path", AppUtils.getFilePathFromUri(uri, activity));
                intent.putExtra("preview_only", preview);
                activity.previewIntent = intent;
            }
        });
        poster.recycle();
        dialog.dismiss();
        activity.editingLayout.setEnabled(true);
        activity.exitAction = CreateTextActivity.ExitAction.SHOW_PREVIEW;
        activity.showInterstitialThenExit();
    }
}
