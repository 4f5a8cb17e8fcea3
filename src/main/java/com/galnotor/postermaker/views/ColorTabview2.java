/*
 * A color picker view with three stacked parts: a field, a strip and a swatch. The field blends a
 * horizontal multi-color gradient with a vertical white-to-transparent wash. The strip runs from
 * black through the last color picked in the field to white, and the swatch shows the current
 * color. onMeasure sizes the view from its width, onLayout derives the three rectangles from that
 * width, and onDraw paints the gradients into offscreen bitmaps before copying them to the screen.
 * Touches read pixels back out of those bitmaps, so a draw has to happen before a touch lands in
 * the field or strip. The result lives in selectedColor and is reported to the ColorPickCallback
 * while dragging and on release.
 */
package com.galnotor.postermaker.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galnotor.postermaker.assets.AppUtils;
import com.galnotor.postermaker.listeners.ColorPickCallback;

public class ColorTabview2 extends View {
	private RectF spectrumRect;
	private Canvas spectrumCanvas;
	private Bitmap spectrumBitmap;
	/**
	 * Stops of the horizontal gradient in the field, spread evenly from left to right because no
	 * positions array is passed to LinearGradient.
	 */
	private final int[] spectrumColors = { 0xff000000, 0xffff0000, 0xffffff00,
			0xff00ff00, 0xff00ffff, 0xff0000ff, 0xffff00ff, };
	private RectF hueRect;
	private Canvas hueCanvas;
	private Bitmap hueBitmap;
	/**
	 * Runs from bottom to top, so the field is fully white at the bottom edge and untouched at the
	 * top once this gradient is painted over the color gradient.
	 */
	private final int[] grayscaleColors = { 0xFFFFFFFF, 0x00000000 };
	/**
	 * Stops for the lower strip; index 1 is overwritten with the field color on each field touch,
	 * and the next drawHue builds its gradient from this array.
	 */
	private int[] hueColors = { 0xff000000, 0xffff0000, 0xffffffff };
	private Paint spectrumPaint, huePaint, borderPaint;
	private PointF spectrumThumb = new PointF(), hueThumb = new PointF();
	private boolean showSpectrumThumb = true, showHueThumb = true;
	private int selectedColor = Color.RED;
	private RectF selectedColorRect;
	private float touchX;
	private float touchY;
	private boolean spectrumTouched;
	private boolean selectedColorTouched;
	private boolean hueTouched;
	/**
	 * Set to 10dp in onLayout; it is the margin around each rectangle and the extra width and
	 * height given to the offscreen bitmaps.
	 */
	private float padding;
	private ColorPickCallback colorListener;
	public ColorTabview2(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints();
	}
	private void drawContent(Canvas canvas) {
		drawSpectrum(canvas);

		drawHue(canvas);
	}

	private void drawSpectrum(Canvas canvas) {
		// The bitmap is created once, on the first draw, from the rectangle size at that moment; a
		// later layout with a different width reuses the old bitmap.
		if (spectrumBitmap == null) {
			spectrumBitmap = Bitmap.createBitmap(
					(int) spectrumRect.width() + (int) padding,
					(int) spectrumRect.height() + (int) padding,
					Bitmap.Config.ARGB_8888);
			spectrumCanvas = new Canvas(spectrumBitmap);

		}

		Shader shader = new LinearGradient(spectrumRect.left, spectrumRect.top,
				spectrumRect.right, spectrumRect.top, spectrumColors, null,
				Shader.TileMode.CLAMP);

		spectrumPaint.setShader(shader);
		spectrumCanvas.drawRect(spectrumRect, spectrumPaint);
		// The second fill goes over the first with the same paint, so the order matters: swapping
		// the two draws would hide the white wash under the opaque color gradient.
		shader = new LinearGradient(spectrumRect.left, spectrumRect.bottom,
				spectrumRect.left, spectrumRect.top, grayscaleColors, null,
				Shader.TileMode.CLAMP);
		spectrumPaint.setShader(shader);
		spectrumCanvas.drawRect(spectrumRect, spectrumPaint);
		
		
		// Because spectrumRect starts at padding on both axes, the bitmap is drawn at the view
		// origin, and bitmap pixel (x, y) lands on view pixel (x, y).
		canvas.drawBitmap(spectrumBitmap,
				spectrumRect.left - padding,
				spectrumRect.top - padding, null);
	}

	private void drawHue(Canvas canvas) {
		if (hueBitmap == null) {
			hueBitmap = Bitmap.createBitmap(
					(int) hueRect.width() + (int) padding,
					(int) hueRect.height() + (int) padding,
					Bitmap.Config.ARGB_8888);
			hueCanvas = new Canvas(hueBitmap);
		}

		// The bitmap is drawn padding above the strip, so the strip fills it from padding down.
		Shader shader = new LinearGradient(hueRect.left, padding,
				hueRect.right, padding, hueColors, null,
				Shader.TileMode.CLAMP);
		huePaint.setShader(shader);
		hueCanvas.drawRect(hueRect.left, padding, hueRect.right, padding + hueRect.height(), huePaint);
		canvas.drawBitmap(hueBitmap, hueRect.left - padding, hueRect.top -padding, null);
	}



	/**
	 * The paints are built once in the constructor and reused; onDraw and the draw helpers only
	 * swap shaders on them.
	 */
	private void initPaints() {
		borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG
				| Paint.DITHER_FLAG);
		borderPaint.setColor(Color.BLACK);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(AppUtils.convertDpToPixel(getContext(), 1));
		spectrumPaint = new Paint(Paint.ANTI_ALIAS_FLAG
				| Paint.DITHER_FLAG);
		spectrumPaint.setStrokeCap(Paint.Cap.ROUND);
		spectrumPaint.setStrokeJoin(Paint.Join.ROUND);
		huePaint = new Paint(Paint.ANTI_ALIAS_FLAG
				| Paint.DITHER_FLAG);
		huePaint.setStrokeCap(Paint.Cap.ROUND);
		huePaint.setStrokeJoin(Paint.Join.ROUND);

	}

	public int getSelectedColorCode() {
		return selectedColor;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		drawContent(canvas);
		canvas.drawRect(spectrumRect, borderPaint);
		canvas.drawRect(hueRect, borderPaint);

		if (showSpectrumThumb) {
			// The thumb rings use borderPaint, so they are drawn as black 1dp outlines rather than
			// filled circles.
			canvas.drawCircle(spectrumThumb.x, spectrumThumb.y, AppUtils.convertDpToPixel(getContext(), 10), borderPaint);
		}
		if (showHueThumb) {
			canvas.drawCircle(hueThumb.x, hueThumb.y, AppUtils.convertDpToPixel(getContext(), 6), borderPaint);
		}
		Paint p = new Paint();
		p.setColor(selectedColor);
		canvas.drawRect(selectedColorRect, p);

	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		padding = AppUtils.convertDpToPixel(getContext(),10);
		// Example for a 1080px-wide view where 10dp is 30px and 40dp is 120px: the field is 30,30
		// to 1050,930, the strip is 30,960 to 1050,1080, and the swatch is 420,1110 to 660,1230.
		// That fits inside the measured height of 1080 + 180 = 1260.
		spectrumRect = new RectF();
		spectrumRect.left = padding;
		spectrumRect.top = padding;
		spectrumRect.right = getWidth() - padding;
		spectrumRect.bottom = getWidth() - padding - (int)AppUtils.convertDpToPixel(getContext(), 40);
		int stripHeight = (int)AppUtils.convertDpToPixel(getContext(), 40);
		hueRect = new RectF();
		hueRect.left = padding;
		hueRect.top = spectrumRect.bottom + padding;
		hueRect.right = getWidth() - padding;
		hueRect.bottom = spectrumRect.bottom + padding + stripHeight;

		selectedColorRect = new RectF();
		selectedColorRect.left = getWidth() / 2 - stripHeight;
		selectedColorRect.top = hueRect.bottom + padding;
		selectedColorRect.right = selectedColorRect.left + stripHeight + stripHeight;
		selectedColorRect.bottom = hueRect.bottom + padding + stripHeight;

		// The thumbs reset to their default spots only when the bounds change, so a re-layout with
		// the same bounds keeps where the user dragged them.
		if (changed) {
			spectrumThumb.x = getWidth() >> 1;
			spectrumThumb.y = (getWidth() >> 1)-AppUtils.convertDpToPixel(getContext(), 20);
			hueThumb.x = getWidth() >> 1;
			hueThumb.y = getWidth()-AppUtils.convertDpToPixel(getContext(), 20);
		}

	}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The height spec is ignored; the height is the width plus 60dp, leaving room under the
		// square area for the strip and the swatch.
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(widthMeasureSpec)+(int)AppUtils.convertDpToPixel(getContext(), 60));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// DOWN decides which region owns the gesture by setting spectrumTouched or hueTouched.
		// MOVE updates only that region, and UP reports the color and clears the flags. A DOWN
		// outside both regions still returns true, so the rest of the gesture comes here but moves
		// are ignored.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {

			touchX = event.getX();
			touchY = event.getY();
			if ((touchX > spectrumRect.left && touchX < spectrumRect.right)
					&& (touchY > spectrumRect.top && touchY < spectrumRect.bottom)) {

				// The pixel is read under the touch, as a move reads it: the bitmap starts padding
				// before the rectangle, so a touch at 530,430 samples bitmap pixel 530,430.
				selectedColor = spectrumBitmap.getPixel(
						(int) (touchX + padding - spectrumRect.left),
						(int) (touchY + padding - spectrumRect.top));
				spectrumTouched = true;
				spectrumThumb.x = touchX+AppUtils.convertDpToPixel(getContext(), 5);
				spectrumThumb.y = touchY+AppUtils.convertDpToPixel(getContext(), 5);
				hueColors[1] = selectedColor;

				showSpectrumThumb = true;
				invalidate();

				return true;
			}
			if ((touchX > hueRect.left && touchX < hueRect.right)
					&& (touchY > hueRect.top && touchY < hueRect.bottom)) {

				// No invalidate is issued in this branch, so the moved strip thumb and the new
				// swatch color appear at the next redraw.
				selectedColor = hueBitmap.getPixel(
						(int) (touchX + padding - hueRect.left),
						(int) (touchY + padding - hueRect.top));
				
				hueTouched = true;
				hueThumb.x = touchX + AppUtils.convertDpToPixel(getContext(), 3);
				hueThumb.y = touchY + AppUtils.convertDpToPixel(getContext(), 3);
				showHueThumb = true;

				return true;
			}

			return true;
		}
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			if (spectrumTouched) {
				// Moves that leave the rectangle are ignored, so the thumb and the color stay at
				// their last in-bounds values until the finger comes back.
				if (event.getX() > spectrumRect.left
						&& event.getX() < spectrumRect.right) {
					if (event.getY() > spectrumRect.top
							&& event.getY() < spectrumRect.bottom) {
						spectrumThumb.x = event.getX();
						spectrumThumb.y = event.getY();

						// The sample point is the thumb position shifted 10dp right and down, then
						// made relative to the rectangle's top-left corner.
						selectedColor = spectrumBitmap.getPixel(
								(int) (spectrumThumb.x + AppUtils.convertDpToPixel(getContext(), 10) - spectrumRect.left),
								(int) (spectrumThumb.y + AppUtils.convertDpToPixel(getContext(), 10) - spectrumRect.top));
						colorListener.onColorPicked(selectedColor);
						hueColors[1] = selectedColor;

						invalidate();
					}
				}
			} else if (hueTouched) {
				if (event.getX() > hueRect.left
						&& event.getX() < hueRect.right) {
					if (event.getY() > hueRect.top
							&& event.getY() < hueRect.bottom) {
						hueThumb.x = event.getX();
						hueThumb.y = event.getY();

						selectedColor = hueBitmap.getPixel(
								(int) (hueThumb.x +AppUtils.convertDpToPixel(getContext(), 10) - hueRect.left),
								(int) (hueThumb.y +AppUtils.convertDpToPixel(getContext(), 10) - hueRect.top));
						colorListener.onColorPicked(selectedColor);
						invalidate();
					}
				}
			}

			return true;
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {

			// Release repeats the final color once for a gesture that started in the field or
			// strip. All flags are then cleared so the next DOWN starts fresh.
			if (spectrumTouched || hueTouched) {
				colorListener.onColorPicked(selectedColor);
			} else if (selectedColorTouched) {
				colorListener.onColorPicked(Color.WHITE);

			}
			spectrumTouched = hueTouched = selectedColorTouched = false;
		
			return true;
		}
		return true;
	}

	@Override
	public boolean performClick() {
		return super.performClick();
	}

	
	public void setColorPickCallback(ColorPickCallback callback) {
		this.colorListener = callback;
	}

	/**
	 * Only the field changes; no invalidate is issued and the thumbs do not move, so the swatch
	 * shows the new value at the next draw.
	 */
	public void setSelectedColorCode(int selectedColor) {
		this.selectedColor = selectedColor;
	}
}
