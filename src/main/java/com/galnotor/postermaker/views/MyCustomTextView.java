/*
 * A text view whose typeface is loaded from a file under the "ss_fonts/" asset folder, named
 * either by a layout attribute read in the constructor or later through setFontType; it also keeps
 * its own selected flag and redraws when that flag changes.
 */
package com.galnotor.postermaker.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

import com.galnotor.postermaker.ResourceIds;

public class MyCustomTextView extends AppCompatTextView {
	private boolean selected;
	public MyCustomTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyCustomFont(attrs);
	}

	private void applyCustomFont(AttributeSet attrs) {
		Log.d("LM", "init: starting initializer for Custom Text View");
		// Only attributes actually present in the layout are visited through
		// getIndexCount/getIndex. The array has to be recycled after the loop, as the TypedArray
		// contract requires.
		TypedArray arr = getContext().obtainStyledAttributes(attrs, ResourceIds.fontNameAttrs);
		int indexCount = arr.getIndexCount();
		for (int i=0; i<indexCount; i++){
			int attr = arr.getIndex(i);
			// index 0 holds the font file name
			if (attr == 0){
				String fontName = arr.getString(0);
				if (fontName != null)
				{
					Log.d("POSTER_MAKER","init: fontName : " + fontName);
					Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "ss_fonts/" + fontName);
					Log.d("POSTER_MAKER", "init: Typeface : " + typeface);
					setTypeface(typeface);
				}
			}
		}
		arr.recycle();
		Log.d("LM", "init: Ending initializer for Custom Text View");
	}

	/**
	 * This answers from the private field that setSelected writes. That setter never calls super,
	 * so View's own selected state is left untouched and this override is the only way to read the
	 * flag.
	 */
	@Override
	public boolean isSelected() {
		return selected;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	public void setFontType(String fileName){
		Log.d("POSTER_MAKER","setFontType fileName : "+fileName);
		Typeface typeface = null;
		// A null or empty name passes a null typeface to setTypeface, which puts the view back on
		// its default typeface instead of loading an asset.
		if(!TextUtils.isEmpty(fileName)) {
			typeface = Typeface.createFromAsset(getContext().getAssets(), "ss_fonts/" + fileName);
		}
		setTypeface(typeface);
	}

	@Override
	public void setSelected(boolean selected) {
		this.selected = selected;
		invalidate();
	}
}
