/*
 * Background part of a saved design: index, size, asset name, gradient and effects.
 */
package com.galnotor.postermaker.drawables;

public class Background {

    public int index = 0;

    public int width,height;


    public String assetName;

    public GradientSettings gradient;

    public EffectSettings effects;

}
