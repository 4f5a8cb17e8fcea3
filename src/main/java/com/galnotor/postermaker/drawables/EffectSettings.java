/*
 * Holds the mode, colour adjustments, opacity and visible and locked flags of a background.
 */
package com.galnotor.postermaker.drawables;

public class EffectSettings {

    public int mode;

    public float brightness,contrast,hue,saturation;

    public float opacity;

    public boolean visible,locked;
}
