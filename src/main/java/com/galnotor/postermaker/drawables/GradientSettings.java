/*
 * Gradient fill kept with a background or sticker; orientation is stored as a
 * GradientDrawable.Orientation constant name, BL_TR by default.
 */
package com.galnotor.postermaker.drawables;

import android.graphics.drawable.GradientDrawable;

public class GradientSettings {

    public int gradientType=0;

    public int colors[];

    public String orientation=GradientDrawable.Orientation.BL_TR.name();

    public float radius=1.5f,centerX=0.5f,centerY=0.5f;
}
