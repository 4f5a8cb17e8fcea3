package com.galnotor.postermaker.assets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Bitmap loading for drawable resources at their own size (placeholders, handle icons).
 */
public class BitmapUtils {

    public static Bitmap getBitmapFromDrawable(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }
}
