package com.galnotor.postermaker.assets;

import android.net.Uri;

/**
 * Told by AppUtils.saveImageToGallery once the image is written, with the Uri of the saved image.
 */
public interface OnImageSavedListener {
    void onImageSaved(Uri uri);
}
