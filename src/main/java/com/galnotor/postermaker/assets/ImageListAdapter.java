/*
 * Lists the JPEG files in the Poster_Maker_App album folder and shows each as a centre-cropped
 * thumbnail row in a grid. The list is read once in the constructor, so images saved later appear
 * only in a new adapter, while hasSavedImages scans the folder again on each call. A tap on a
 * thumbnail hands its file Uri, the drawable it shows and its path to onImageClicked.
 */
package com.galnotor.postermaker.assets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Grid adapter over the poster images this app saved into its gallery album, newest first;
 * subclasses decide what a tap on an image does.
 */
public abstract class ImageListAdapter extends ArrayAdapter {

    /**
     * The album the editor and the template gallery save their JPEGs into.
     */
    private static final String ALBUM_NAME = "Poster_Maker_App";
    /**
     * Row height of a thumbnail in pixels, and the size decoding samples down towards.
     */
    private static final int THUMB_SIZE = 300;

    private File[] images;

    /**
     * Every saved image belongs to the collection, so isLogoCollection does not change the list.
     */
    public ImageListAdapter(Context context, int resource, boolean isLogoCollection) {
        super(context, resource);
        images = listSavedImages();
    }

    private static File[] listSavedImages() {
        File[] files = AppUtils.getAlbumDir(ALBUM_NAME).listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                return file.isFile() && file.getName().toLowerCase().endsWith(".jpg");
            }
        });
        // listFiles gives null when the album folder does not exist or can't be read, so an empty
        // array is returned and getCount is 0.
        if (files == null) {
            return new File[0];
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // Comparing b to a puts the later lastModified first: files at times 200 and 100
                // are shown as 200, then 100.
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        return files;
    }

    public static boolean hasSavedImages() {
        return listSavedImages().length > 0;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        // A recycled view keeps its layout params and scale type; only its bitmap and click
        // listener are replaced.
        if (imageView == null) {
            imageView = new ImageView(getContext());
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, THUMB_SIZE));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        final File file = images[position];
        imageView.setImageBitmap(AppUtils.decodeSampledBitmapFromPath(file.getAbsolutePath(), THUMB_SIZE, THUMB_SIZE));
        // The listener reads the drawable when tapped, so it gets whatever bitmap the view shows
        // at that moment.
        final ImageView clickedView = imageView;
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onImageClicked(Uri.fromFile(file), clickedView.getDrawable(), file.getAbsolutePath());
            }
        });
        return imageView;
    }

    public abstract void onImageClicked(Uri uri, Drawable drawable, String filePath);
}
