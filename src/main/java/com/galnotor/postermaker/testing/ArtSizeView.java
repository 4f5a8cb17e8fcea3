/*
 * Draws a preview card for one poster-size preset and turns a tap on it into the chosen size. The
 * card is a rounded rectangle scaled from the preset's width and height ratios, centered
 * horizontally and sitting on the bottom edge, filled light gray with a gradient outline and an
 * image in the middle. Setting the preset index discards the cached path, so the next onDraw
 * rebuilds the shape instead of painting, then invalidates so a later pass paints it. chooseSize
 * stores the preset as the shared selection and opens the text-creation screen.
 */
package com.galnotor.postermaker.testing;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.galnotor.postermaker.CreateTextActivity;
import com.galnotor.postermaker.R;
import com.galnotor.postermaker.drawables.PosterInfo;

public class ArtSizeView extends View {

    private Path shapePath;
    private  Paint fillPaint;
    int bitmapX;
    int bitmapY;

    private Paint strokePaint;
    /**
     * Decoded when the view is constructed; its width and height are used in buildShape to center
     * it inside the shape.
     */
    private Bitmap centerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.center_image_select_size);
    private int posterSizeIndex;

    public ArtSizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Writes the shared static selection that PosterViewLayout later reads to size the poster.
     */
    public void chooseSize() {
        PosterSizes.selectedSize = PosterSizes.presets[this.posterSizeIndex];

        Intent intent = new Intent(getContext(), CreateTextActivity.class);
        getContext().startActivity(intent);
    }

    public void buildShape() {
        shapePath = new Path();
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(5f);
        fillPaint = new Paint();
        fillPaint.setColor(Color.LTGRAY);
        fillPaint.setStyle(Paint.Style.FILL);
        PosterInfo posterInfo = PosterSizes.presets[this.posterSizeIndex];

        // The preset ratios scale the view's own size: a 400x300 view with ratios 1 and 0.5 gives
        // a 400x150 shape at x 0, y 150.
        int measuredWidth = (int) (getWidth() * posterInfo.widthRatio);
        int measuredHeight = (int) (getHeight() * posterInfo.heightRatio);
        int x = (getWidth() - measuredWidth) / 2;

        int y = getHeight() - measuredHeight;
        Shader gradient= new LinearGradient(0, 0, measuredWidth, measuredHeight, Color.parseColor("#940fe8"), Color.parseColor("#f30559"), Shader.TileMode.MIRROR);
        strokePaint.setShader(gradient);
        bitmapX = ((measuredWidth - centerBitmap.getWidth())/2) + x;
        bitmapY = ((measuredHeight - centerBitmap.getHeight())/2) + y;


        // Every side is inset by 5 so the 5-pixel stroke, centered on the edge, stays inside the
        // view; the bottom edge equals y plus measuredHeight minus 5.
        shapePath.addRoundRect(new RectF(x + 5, y + 5, x + measuredWidth - 5, getHeight() - 5), new float[]{10, 10, 10, 10, 10, 10, 10, 10}, Path.Direction.CW);
        shapePath.close();
        invalidate();
        postInvalidate();
    }

    /**
     * A draw that finds no path only builds it and paints nothing; the invalidate at the end of
     * buildShape brings the visible pass.
     */
    protected void onDraw(Canvas canvas) {
        if (this.shapePath == null) {
            buildShape();
        } else {
            canvas.drawPath(this.shapePath, fillPaint);
            canvas.drawPath(this.shapePath, strokePaint);
           canvas.drawBitmap(centerBitmap, bitmapX, bitmapY, null);

        }
    }

    public void setPosterSizeIndex(int posterSizeIndex) {
        this.posterSizeIndex = posterSizeIndex;
        // Clearing the path forces a rebuild for the new preset, which matters when the grid
        // reuses a cell for another position.
        this.shapePath = null;
        forceLayout();
        invalidate();
    }
}
