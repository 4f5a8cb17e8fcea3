package com.galnotor.postermaker.views;

import android.content.Context;
import android.view.View;

/**
 * Colour layer between the background canvas and the poster canvas; its colour is the view's
 * background colour (setBackgroundColor).
 */
public class BackgroundView extends View {

    public BackgroundView(Context context) {
        super(context);
    }

    /**
     * Lays the layer out again at its parent's size and redraws it.
     */
    public void refresh() {
        requestLayout();
        postInvalidate();
    }
}
