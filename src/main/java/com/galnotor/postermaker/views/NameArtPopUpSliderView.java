/*
 * A horizontal slider drawn as a gray track, a dark fill up to the thumb, and a thumb bitmap.
 * thumbX holds the thumb center in view pixels, kept between half the thumb width and the width
 * minus half the thumb width. Every touch event maps that range linearly to 0 to 100 and sends the
 * result to a PositionChangeListener. The touch listener is attached only while the view is in a
 * window. setThumb may run before layout, so its percent is also kept in pendingPercent and
 * applied again once onLayout sees a real size.
 */
package com.galnotor.postermaker.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galnotor.postermaker.R;
import com.galnotor.postermaker.listeners.PositionChangeListener;

public class NameArtPopUpSliderView extends View implements View.OnTouchListener {
    Paint             paint = new Paint();
    private Bitmap          thumbBitmap;
    private int             thumbX;
    private PositionChangeListener positionListener;
    private float           pendingPercent;
 
    public NameArtPopUpSliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadSliderDrawables(context);
    }
 
    private void loadSliderDrawables(Context context) {

		NinePatchDrawable fillButton = (NinePatchDrawable)this.getResources().getDrawable(R.drawable.slider_fill);
		NinePatchDrawable unFillButton = (NinePatchDrawable)this.getResources().getDrawable(R.drawable.slider_unfill);
			
		
        thumbBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.slider_thumb);
 
        // The thumb starts centered at the left end of the track, which maps to 0%.
        thumbX = thumbBitmap.getWidth() >> 1;
    }
 
    @Override
    protected void onAttachedToWindow() {
        setOnTouchListener(this);
        super.onAttachedToWindow();
    }
 
    @Override
    protected void onDetachedFromWindow() {
        setOnTouchListener(null);
        super.onDetachedFromWindow();
    }
 
    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(0xffcacaca);
        // The gray track is 25% of the thumb height and the dark fill is 20%, both centered
        // vertically, so a gray rim shows around the fill.
        canvas.drawRect(thumbBitmap.getWidth() >> 1, (getMeasuredHeight() - (int) (thumbBitmap.getHeight() * 0.25F)) >> 1, getMeasuredWidth() - (thumbBitmap.getWidth() >> 1), (getMeasuredHeight() + (int) (thumbBitmap.getHeight() * 0.25F)) >> 1, paint);
        paint.setColor(0xff242134);
        canvas.drawRect(thumbBitmap.getWidth() >> 1, (getMeasuredHeight() - (int) (thumbBitmap.getHeight() * 0.2F)) >> 1, thumbX, (getMeasuredHeight() + (int) (thumbBitmap.getHeight() * 0.2F)) >> 1, paint);
 
        canvas.drawBitmap(thumbBitmap,null,new Rect(thumbX -(thumbBitmap.getWidth() >> 1), (getMeasuredHeight() - thumbBitmap.getHeight()) >> 1, thumbX - (thumbBitmap.getWidth() >> 1) + thumbBitmap.getWidth(), ((getMeasuredHeight() - thumbBitmap.getHeight()) >> 1) + thumbBitmap.getHeight()), null);
    }
 
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (right - left > 0 && bottom - top > 0) {
            // Only a pending value above zero is reapplied; zero means nothing is pending, so the
            // thumb stays where it is.
            if (pendingPercent > 0) {
                // Example: width 500 and thumb width 40 give a 460px travel, so 50% puts the
                // center at 230 + 20 = 250.
                thumbX = ((int) (((getMeasuredWidth() - thumbBitmap.getWidth()) * pendingPercent) / 100)) + (thumbBitmap.getWidth() >> 1);
                pendingPercent = 0.0f;
                invalidate();
            }
        }
    }
 
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width comes from the spec and the height is 1.5 times the thumb bitmap height,
        // leaving room for the thumb to be centered vertically.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (1.5f * thumbBitmap.getHeight()));
    }
 
    @Override
    public boolean onTouch(View v, MotionEvent e) {
        // A touch places the thumb, so a value set earlier is not applied again at the next layout.
        pendingPercent = 0.0f;
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            // A touch outside the travel range is clamped to its nearer end, so a fast drag still
            // reaches 0 or 100.
            thumbX = Math.max(thumbBitmap.getWidth() >> 1, Math.min(getMeasuredWidth() - (thumbBitmap.getWidth() >> 1), (int) e.getX()));
        }
        if (e.getAction() == MotionEvent.ACTION_MOVE) {
            thumbX = Math.max(thumbBitmap.getWidth() >> 1, Math.min(getMeasuredWidth() - (thumbBitmap.getWidth() >> 1), (int) e.getX()));
        }
        // This is the inverse of the setThumb formula: with the numbers above, thumbX 250 gives
        // (250 − 20) / 460 × 100 = 50. It runs for every event, including UP.
        // The listener is called without a null check, so it has to be set before the first touch.
        float percent = (float)(thumbX - (thumbBitmap.getWidth()>>1))/(getMeasuredWidth() - (thumbBitmap.getWidth()))*100;
        positionListener.onPositionChanged(percent);
 
        invalidate();
        return true;
    }
 
    public void setOnPositionChangeListener(PositionChangeListener positionListener) {
        this.positionListener = positionListener;
    }

    public void setThumb(float percent) {
    	
        // The percent is applied at once using the current measured width, then again in onLayout.
        // Before the first measure the width is 0, so only the later value is meaningful.
        pendingPercent = percent;
        this.thumbX = ((int) (((getMeasuredWidth() - thumbBitmap.getWidth()) * pendingPercent) / 100)) + (thumbBitmap.getWidth() >> 1);
        invalidate();
    }
}
