/*
 * Starts the home activity under Robolectric and walks its visible view tree. Non-empty text views
 * are printed as text, or as buttons when clickable. Other clickable views are printed by their
 * resource entry name. It then draws the window's decor view into a 1080 by 1920 bitmap and writes
 * it as a PNG.
 */
package com.galnotor.postermaker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;

/**
 * The README's start command: opens the launcher activity as a user would, prints what its screen shows and
 * writes a picture of it to target/start-screen.png. Not part of the test run (its name is no test's name).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        PosterMakerHomeActivity activity = Robolectric.buildActivity(PosterMakerHomeActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(root);
        // The decor view is measured and laid out by hand at the bitmap's size so that draw has
        // real bounds to fill.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory. FileOutputStream throws if the target
        // folder does not exist.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/start-screen.png");
    }

    private static void print(View view) {
        // Returning here skips the whole subtree, so children of a hidden parent are never
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String kind = view.hasOnClickListeners() ? "button" : "text";
            System.out.println("  [" + kind + "] " + ((TextView) view).getText());
        } else if (view.hasOnClickListeners()) {
            // Clickable views with no id print an empty name, because getResourceEntryName would
            // throw for NO_ID.
            String name = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
            System.out.println("  [button] " + name);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
