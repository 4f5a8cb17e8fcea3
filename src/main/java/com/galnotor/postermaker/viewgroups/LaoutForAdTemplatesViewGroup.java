/*
 * Fixes its own height at 0.5714 of the available width and measures the first child at that width
 * and height. When there is exactly one child, onLayout stretches it to fill the container; with
 * more children, none are placed.
 */
package com.galnotor.postermaker.viewgroups;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class LaoutForAdTemplatesViewGroup extends ViewGroup {
    public LaoutForAdTemplatesViewGroup(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        if (getChildCount() == 1) {
            final View child = getChildAt(0);

            child.layout(0, 0, getMeasuredWidth() , getMeasuredHeight());
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() > 0) {
            final View child = getChildAt(0);

            // For a width of 700: 700 × 0.5714 = 399.98, which is truncated to a height of 399.
            final int aspectHeight = (int)(View.MeasureSpec.getSize(widthMeasureSpec) * 0.5714f);
            final int aspectHeightSpec = View.MeasureSpec.makeMeasureSpec(aspectHeight, View.MeasureSpec.getMode(heightMeasureSpec));
            measureChild(child, widthMeasureSpec, aspectHeightSpec);
        }

        // The container's height is set from the width alone, whatever size the height spec
        // allows.
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), (int)(View.MeasureSpec.getSize(widthMeasureSpec) * 0.5714f));
    }

}
