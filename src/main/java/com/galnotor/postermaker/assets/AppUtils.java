package com.galnotor.postermaker.assets;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.util.TypedValue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Static helpers shared by the screens: unit conversion, sampled bitmap decoding, the reward lock,
 * store links, gallery paths and saving a poster image into the gallery album.
 */
public class AppUtils {

    /**
     * A reward unlocks the premium items for one day.
     */
    private static final long REWARD_DURATION = 24L * 60 * 60 * 1000;

    /**
     * The maker's page on the store, used for "more apps".
     */
    private static final String DEVELOPER_QUERY = "search?q=pub:Galnotor";

    public static float convertDpToPixel(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int spToPx(Context context, float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()));
    }

    /**
     * Maps a slider position from 0 to 100 onto min..max, e.g. position 50 on 0..360 gives 180.
     */
    public static float scaleValue(float min, float max, float position) {
        return min + (max - min) * position / 100F;
    }

    /**
     * Logs the type a sticker item is created with.
     */
    public static void logStickerType(int type) {
        Log.d("POSTER_MAKER", "logStickerType: sticker type " + type);
    }

    /**
     * Decodes a drawable resource at the smallest power-of-two sample size that still covers
     * reqWidth x reqHeight.
     */
    public static Bitmap decodeSampledBitmapFromResource(Context context, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(context.getResources(), resId, options);
    }

    /**
     * The same as decodeSampledBitmapFromResource for an image file.
     */
    public static Bitmap decodeSampledBitmapFromPath(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        // Halves both sides while the halved image is still at least the requested size.
        while (options.outWidth / (inSampleSize * 2) >= reqWidth && options.outHeight / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    /**
     * Premium items are the stickers the reward dialog previews (StickerPagerAdapter: late sale,
     * mixed and late holiday stickers). They are locked unless a reward was earned in the last day.
     */
    public static boolean isItemLocked(Context context, int resId) {
        long rewardTime = RewardPrefs.getTimestamp(context, RewardPrefs.lastRewardKey);
        if (System.currentTimeMillis() - rewardTime < REWARD_DURATION) {
            return false;
        }
        return contains(AssetCatalog.lateSaleStickerIds, resId) || contains(AssetCatalog.mixedStickerIds, resId)
                || contains(AssetCatalog.lateHolidayStickerIds, resId);
    }

    private static boolean contains(int[] ids, int resId) {
        for (int id : ids) {
            if (id == resId) {
                return true;
            }
        }
        return false;
    }

    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the store page of packageName.
     */
    public static void openStoreListing(Context context, String packageName) {
        openStore(context, "details?id=" + packageName, "https://play.google.com/store/apps/details?id=" + packageName);
    }

    /**
     * rate opens this app's own store page; otherwise the maker's developer page is opened.
     */
    public static void openPlayStore(Activity activity, boolean rate) {
        if (rate) {
            openStoreListing(activity, activity.getPackageName());
        } else {
            openStore(activity, DEVELOPER_QUERY, "https://play.google.com/store/" + DEVELOPER_QUERY);
        }
    }

    /**
     * Views the market:// link in the store app, or the store's web page when no app handles it.
     */
    private static void openStore(Context context, String query, String webUrl) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + query)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
        }
    }

    /**
     * A file:// Uri gives its own path; any other Uri is looked up in the MediaStore DATA column.
     * Returns null when the lookup finds no row.
     */
    public static String getFilePathFromUri(Uri uri, Context context) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(projection[0]));
            }
            cursor.close();
        }
        return path;
    }

    /**
     * A unique part for saved file names, with no '.' so the base name ends at the extension.
     */
    public static String getFileSuffix() {
        return "_" + System.currentTimeMillis();
    }

    /**
     * The gallery album folder, where the MediaStore keeps the album's images: Pictures/albumName
     * on the external storage.
     */
    public static File getAlbumDir(String albumName) {
        return new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES + "/" + albumName);
    }

    /**
     * Saves the bitmap as a JPEG in the album folder and registers it with the MediaStore, so the
     * gallery shows it, then hands the image's content Uri to the listener. The MediaStore may give
     * the file another name than fileName; its DISPLAY_NAME stays fileName. The bitmap is fully
     * written before this returns.
     */
    public static void saveImageToGallery(String albumName, String fileName, Bitmap bitmap, Context context, OnImageSavedListener listener) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // From Android 10 the MediaStore places the file itself under RELATIVE_PATH; before that
        // the row is given the file's path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + albumName);
        } else {
            values.put(MediaStore.Images.Media.DATA, new File(getAlbumDir(albumName), fileName).getAbsolutePath());
        }
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // The image is written at the path the MediaStore row names.
        File imageFile = new File(getFilePathFromUri(uri, context));
        imageFile.getParentFile().mkdirs();
        try {
            FileOutputStream out = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            Log.e("POSTER_MAKER", "saveImageToGallery: ", e);
            return;
        }
        listener.onImageSaved(uri);
    }
}
