/*
 * Background part of a saved design: index, size, asset name, gradient and effects.
 */
package com.galnotor.postermaker.drawables;

public class Background {

    public int index = 0;

    // 0 colour (index holds the colour), 1 image file (assetName), 2 drawable (index from
    // DrawableIds.indexOfBackground), 3 gradient; effects hold the crop of an image
    public int type;

    public int width,height;


    public String assetName;

    public GradientSettings gradient;

    public EffectSettings effects;

}
