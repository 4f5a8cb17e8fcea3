/*
 * Hosts the poster canvas as its first child and sizes it to the selected preset's pixel
 * dimensions, centered and scaled to fit the available space. onMeasure measures the child at the
 * preset's width and height, keeping the parent's spec modes. onLayout places that full-size child
 * in the middle, computes a fit scale, records it on the PosterInfo and applies it as the child's
 * scale. refresh requests a new measure and layout pass after the shared selection changes.
 */
package com.galnotor.postermaker.viewgroups;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.galnotor.postermaker.R;
import com.galnotor.postermaker.assets.AssetCatalog;
import com.galnotor.postermaker.drawables.PosterInfo;
import com.galnotor.postermaker.testing.PosterSizes;

public class PosterViewLayout extends ViewGroup implements AssetCatalog {

    public PosterViewLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void refresh() {
        requestLayout();
        forceLayout();
        postInvalidate();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        if (getChildCount() <= 0) {
            return;
        }

        // Falls back to the first preset and stores it, so later reads of the selection are
        // non-null.
        PosterInfo posterInfo = PosterSizes.selectedSize;

        if (posterInfo == null) {
            posterInfo = PosterSizes.presets[0];
            PosterSizes.selectedSize = posterInfo;
        }

        // The tag must be a String here. When it matches, posterInfo becomes a fresh copy, so the
        // scale below is written to the copy rather than to the shared selection.
        final String tag = (String) getTag();

        if (tag.equals(getResources().getString(R.string.ok))) {

            final int width = PosterSizes.selectedSize.width;
            final int height = PosterSizes.selectedSize.height;
            final String title = PosterSizes.selectedSize.title;

            posterInfo = new PosterInfo(width, height, title);
        }

        final int posterViewWidth = getWidth();
        final int posterViewHeight = getHeight();

        // With a 1080x1500 view and the 1191x1684 preset, the ratios are 0.907 and 0.891, so the
        // scale is 0.891.
        final int posterSizeWidth = posterInfo.getWidth();
        final int posterSizeHeight = posterInfo.getHeight();

        // Fit the poster to the view's width or height, whichever leaves the whole poster in view
        posterInfo.scale = Math.min((float) posterViewWidth / posterSizeWidth, (float) posterViewHeight / posterSizeHeight);

        Log.d("POSTER_MAKER", "onLayout: Updating the Scale Variable of Poster Size to : " + posterInfo.scale);

        final View posterView = getChildAt(0);
        // The child is laid out at full poster size, so left and top go negative when the poster
        // is larger than the view; scaling about the default center pivot keeps it centered.
        int left = (getWidth() - posterSizeWidth) / 2;
        int top = (getHeight() - posterSizeHeight) / 2;
        int right = left + posterSizeWidth;
        int bottom = top + posterSizeHeight;

        posterView.layout(left, top, right, bottom);

        if (posterInfo.scale != Float.NaN) {
            posterView.setScaleX(posterInfo.scale);
            posterView.setScaleY(posterInfo.scale);
        }

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass call sets this layout's own size from the specs; the child is measured
        // separately below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (getChildCount() > 0) {
            final View child = getChildAt(0);
            final PosterInfo posterInfo = PosterSizes.selectedSize;

            // With no selection yet, the child stays unmeasured on this pass, and onLayout then
            // installs the default preset.
            if (posterInfo != null) {
                final int w = posterInfo.getWidth();
                final int h = posterInfo.getHeight();

                final int wSpec = MeasureSpec.makeMeasureSpec(w, MeasureSpec.getMode(widthMeasureSpec));
                final int hSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.getMode(heightMeasureSpec));

                measureChild(child, wSpec, hSpec);
            }
        }
    }

}
