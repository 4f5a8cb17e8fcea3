/*
 * An image view that shows a square poster preview and decodes a drawable resource off the main
 * thread at a requested or fallback size. loadImage loads the placeholder shape, picks the decode
 * size and starts BitmapLoadTask. The task sets the loading flag, decodes into loadedBitmap in the
 * background, then clears the flag and shows the result. While the flag is set, onDraw paints the
 * placeholder scaled to fit instead of the image, and onMeasure makes the height equal the width.
 */
package com.galnotor.postermaker.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.galnotor.postermaker.R;
import com.galnotor.postermaker.assets.AppUtils;
import com.galnotor.postermaker.assets.BitmapUtils;

public class PosterPreviewView extends AppCompatImageView {
    /**
     * Written on the background thread in doInBackground and read on the UI thread in
     * onPostExecute and getBitmap; it stays null until the first decode finishes.
     */
    private Bitmap loadedBitmap;
    private boolean loading;
    private Bitmap shapeBitmap;

    class BitmapLoadTask extends AsyncTask<String, Void, Void> {

        private Context context;

        BitmapLoadTask(Context context) {
            this.context = context;
        }

        /* strings: source, width, height, and "false" for a resource id or "true" for a path */
        @Override
        public Void doInBackground(String... strings) {
            Log.d("DEBUG", "Get Images in thread " + Integer.parseInt(strings[1]) + "  " + Integer.parseInt(strings[2]));
            // The fourth string selects the decoder; any value other than "true" or "false" (case
            // ignored) returns without decoding and leaves loadedBitmap unchanged.
            if (strings[3].equalsIgnoreCase("false")) {
                PosterPreviewView.this.loadedBitmap = AppUtils.decodeSampledBitmapFromResource(this.context, Integer.parseInt(strings[0]), Integer.parseInt(strings[1]), Integer.parseInt(strings[2]));
                return null;
            } else if (!strings[3].equalsIgnoreCase("true")) {
                return null;
            } else {
                PosterPreviewView.this.loadedBitmap = AppUtils.decodeSampledBitmapFromPath(strings[0], Integer.parseInt(strings[1]), Integer.parseInt(strings[2]));
                return null;
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            PosterPreviewView.this.loading = true;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The flag is cleared before the bitmap is set, so the next onDraw falls through to
            // the normal image drawing.
            PosterPreviewView.this.loading = false;
            setImageBitmap(loadedBitmap);
            PosterPreviewView.this.postInvalidate();
        }
    }

    public PosterPreviewView(Context context) {
        super(context);
    }

    public void loadImage(int resourceId, int width, int height) {
        int decodeWidth;
        int decodeHeight;
        this.shapeBitmap = BitmapUtils.getBitmapFromDrawable(getContext(), R.drawable.shape9);
        Log.d("wid hit", width + "  " + height);
        // If either size is zero or negative, the placeholder's own size is used for both; for
        // example, width 0 with height 500 decodes at the shape's width and height.
        if (width <= 0 || height <= 0) {
            decodeWidth = this.shapeBitmap.getWidth();
            decodeHeight = this.shapeBitmap.getHeight();
        } else {
            decodeWidth = width;
            decodeHeight = height;
        }
        BitmapLoadTask bitmapLoadTask = new BitmapLoadTask(getContext());
        bitmapLoadTask.execute(new String[]{resourceId + "", decodeWidth + "", decodeHeight + "", "false"});
    }

    /**
     * Returns null until a decode has finished, and returns the previous bitmap while a newly
     * started task is still running.
     */
    public Bitmap getBitmap() {
        return this.loadedBitmap;
    }

    @Override
    public void layout(int left, int top, int right, int bottom) {
        super.layout(left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (this.loading) {
            // While loading, show the placeholder shape centered on a white background.
            if (this.shapeBitmap != null) {
                int width = this.shapeBitmap.getWidth();
                int height = this.shapeBitmap.getHeight();
                Matrix matrix = new Matrix();
                // Picks the smaller fit ratio so the whole shape stays visible: a 400x400 view
                // with a 200x100 shape gives min(2, 4) = 2, a 400x200 image and a vertical offset
                // of 100 to center it.
                float min = Math.min((float) getMeasuredWidth() / width, (float) getMeasuredHeight() / height);
                matrix.preScale(min, min);
                matrix.postTranslate((getMeasuredWidth() - width * min) / 2.0f, (getMeasuredHeight() - height * min) / 2.0f);
                canvas.drawColor(Color.WHITE);
                canvas.drawBitmap(this.shapeBitmap, matrix, null);
            }
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Square view: height follows the width.
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(widthMeasureSpec));
    }

    public void setBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }
}
