/*
 * A square color swatch. onMeasure forces the height to equal the width, and onDraw draws a filled
 * circle with a black outline, or a picker image when the color is -2, plus a marker image over
 * the circle while selected. The color comes from the layout attribute at index 1 or from
 * setColor.
 */
package com.galnotor.postermaker.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.galnotor.postermaker.R;
import com.galnotor.postermaker.ResourceIds;

public class NameArtDialogSelectColorView extends View {
    private Paint paint = new Paint();
    private Path circlePath = new Path(); 
    private int color;
    private boolean selected;
	private float lastMeasuredHeight;
	private BitmapDrawable selectMarker;
	private Bitmap textColorPicker;
 
    public NameArtDialogSelectColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attributeSet) {
		paint.setAntiAlias(true);
		if(attributeSet!=null) {
			TypedArray arr = getContext().obtainStyledAttributes(attributeSet, ResourceIds.attrIds);
			int indexCount = arr.getIndexCount();
			for (int i = 0; i < indexCount; i++) {
				int attr = arr.getIndex(i);
				// index 1 holds the color attribute
				if(attr == 1) {
					// Falls back to opaque black if the attribute value cannot be read as a color.
					color = arr.getColor(1, Color.BLACK);
				}
				Log.d("DEBUG", "init "+attr);

			}
			arr.recycle();
		}
		// Zero means the attribute was missing, or was transparent black, and is replaced with
		// opaque black, so a fully transparent swatch cannot be configured.
		if (color==0){
			color = Color.BLACK;
		}
	}

	public int getColor() {
		return color;
	}

	@Override
	public boolean isSelected() {
		return selected;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// -2 marks the custom color picker entry
		if(color==-2){
			if (textColorPicker == null) {
				textColorPicker = BitmapFactory.decodeResource(getResources(), R.drawable.text_color_picker);
			}
			// The picker image is scaled into the middle band from 17% to 83% on each axis. For a
			// 120px view that is the rectangle 20,20 to 99,99 after int truncation.
			canvas.drawBitmap(textColorPicker,null,new Rect((int)(getWidth() * 0.17F),(int)(getHeight() * 0.17F),(int)(getWidth() * 0.83F),(int)(getHeight() * 0.83F)),null);
		}else {
			paint.setColor(color);
			paint.setStyle(Paint.Style.FILL);
			// The radius is a third of the width, so the circle spans two thirds of the view and
			// fits because the height equals the width.
			canvas.drawCircle(getWidth() / 2F, getHeight() / 2F, getWidth() / 3F, paint);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(5);
			paint.setColor(Color.BLACK);
			circlePath.reset();
			circlePath.addCircle(getWidth() / 2F, getHeight() / 2F, getWidth() / 3F, Path.Direction.CW);
			canvas.drawPath(circlePath, paint);
			if (selected) {
				if (selectMarker == null) {
					// The marker drawable is fetched once and cached for later selected draws.
					selectMarker = (BitmapDrawable) getContext().getResources().getDrawable(R.drawable.na_color_select);
				}
				// Both axes use the width, which relies on onMeasure keeping the view square; the
				// marker covers the central half.
				selectMarker.setBounds((int) (getWidth() * 0.25F), (int) (getWidth() * 0.25F), (int) (getWidth() * 0.75F), (int) (getWidth() * 0.75F));
				selectMarker.draw(canvas);
			}
		}

    }

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		 // The height spec is ignored, and super.onMeasure is not called, so this call is what
		 // sets the measured size.
		 setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
			     MeasureSpec.getSize(widthMeasureSpec));
		lastMeasuredHeight= getMeasuredHeight();
	}


    /**
     * No invalidate is issued here, so a new color shows only at the next draw.
     */
    public void setColor(int color) {
		this.color = color;
	}
    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        invalidate();
    }
 
}
