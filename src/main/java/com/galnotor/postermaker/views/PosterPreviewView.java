package com.galnotor.postermaker.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.galnotor.postermaker.R;
import com.galnotor.postermaker.assets.AppUtils;
import com.galnotor.postermaker.assets.BitmapUtils;

public class PosterPreviewView extends AppCompatImageView {
    private Bitmap loadedBitmap;
    private boolean loading;
    private Bitmap shapeBitmap;

    class BitmapLoadTask extends AsyncTask<String, Void, Void> {

        private Context context;

        BitmapLoadTask(Context context2) {
            this.context = context2;
        }

        /* strings: source, width, height, and "false" for a resource id or "true" for a path */
        @Override
        public Void doInBackground(String... strings) {
            Log.d("DEBUG", "Get Images in thread " + Integer.parseInt(strings[1]) + "  " + Integer.parseInt(strings[2]));
            // Any flag other than "true" or "false" (case ignored) leaves loadedBitmap unchanged,
            // and the last decoded bitmap is shown again.
            if (strings[3].equalsIgnoreCase("false")) {
                PosterPreviewView posterPreviewView = PosterPreviewView.this;
                Context context2 = this.context;
                posterPreviewView.loadedBitmap = AppUtils.decodeSampledBitmapFromResource(context2, Integer.parseInt(strings[0]), Integer.parseInt(strings[1]), Integer.parseInt(strings[2]));
                return null;
            } else if (!strings[3].equalsIgnoreCase("true")) {
                return null;
            } else {
                PosterPreviewView posterPreviewView2 = PosterPreviewView.this;
                posterPreviewView2.loadedBitmap = AppUtils.decodeSampledBitmapFromPath(strings[0], Integer.parseInt(strings[1]), Integer.parseInt(strings[2]));
                return null;
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // This flag makes onDraw paint the placeholder until onPostExecute clears it.
            PosterPreviewView.this.loading = true;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            PosterPreviewView.this.loading = false;
            PosterPreviewView posterPreviewView = PosterPreviewView.this;
            // This runs on the UI thread after the decode, so the result is shown only once it is
            // ready. A null decode result is passed on unchanged.
            posterPreviewView.setImageBitmap(posterPreviewView.loadedBitmap);
            PosterPreviewView.this.postInvalidate();
        }
    }

    public PosterPreviewView(Context context) {
        super(context);
    }

    public void loadImage(int i, int i2, int i3) {
        int i4;
        int i5;
        // The placeholder is loaded first because both the fallback size and onDraw rely on it.
        this.shapeBitmap = BitmapUtils.getBitmapFromDrawable(getContext(), R.drawable.shape9);
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(i2);
        sb.append("  ");
        sb.append(i3);
        Log.d("wid hit", sb.toString());
        // A zero or negative size on either side falls back to the placeholder's own dimensions,
        // so decoding always has a positive target size.
        if (i2 <= 0 || i3 <= 0) {
            i4 = this.shapeBitmap.getWidth();
            i5 = this.shapeBitmap.getHeight();
        } else {
            i4 = i2;
            i5 = i3;
        }
        BitmapLoadTask bitmapLoadTask = new BitmapLoadTask(getContext());
        StringBuilder sb2 = new StringBuilder();
        sb2.append(i);
        sb2.append("");
        // The task reads its four arguments in this order: resource id, width, height, and then
        // "false" to pick the resource decoder.
        bitmapLoadTask.execute(new String[]{sb2.toString(), i4 + "", i5 + "", "false"});
    }

    public Bitmap getBitmap() {
        return this.loadedBitmap;
    }

    @Override
    public void layout(int i, int i2, int i3, int i4) {
        super.layout(i, i2, i3, i4);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // shapeBitmap is set only by loadImage. Before that, nothing is drawn while loading.
        if (this.loading) {
            // While loading, show the placeholder shape centered on a white background.
            if (this.shapeBitmap != null) {
                int width = this.shapeBitmap.getWidth();
                int height = this.shapeBitmap.getHeight();
                Matrix matrix = new Matrix();
                // Scale so the whole placeholder fits inside the measured box without changing its
                // aspect ratio. Example: a 200x100 shape in a 400x400 view gives min(2.0, 4.0) =
                // 2.0.
                float min = Math.min(((float) getMeasuredWidth()) / ((float) width), ((float) getMeasuredHeight()) / ((float) height));
                matrix.preScale(min, min);
                // Center the scaled shape in the view. Continuing the example, the shape becomes
                // 400x200, so the offsets are (0, 100).
                matrix.postTranslate((((float) getMeasuredWidth()) - (((float) width) * min)) / 2.0f, (((float) getMeasuredHeight()) - (((float) height) * min)) / 2.0f);
                canvas.drawColor(-1);
                canvas.drawBitmap(this.shapeBitmap, matrix, null);
            }
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    protected void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        // Square view: height follows the width.
        setMeasuredDimension(View.MeasureSpec.getSize(i), View.MeasureSpec.getSize(i));
    }

    public void setBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }
}
