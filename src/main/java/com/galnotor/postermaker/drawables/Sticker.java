/*
 * Text sticker settings kept per item in a saved design: font, text, style flags, colours,
 * spacing, transform and an optional gradient fill.
 */
package com.galnotor.postermaker.drawables;

import android.graphics.Color;

public class Sticker {

    public String fontFamily;
    public String fontPath;
    public String text;

    public boolean lockedState = false;
    public boolean shown = true;

    public int textSize;

    public boolean italic;
    public boolean bold;
    public boolean underline;

    public float strokeWidth;

    public float shadowOffset;
    public float letterSpacing;
    public float shadowRadius;

    public int color = Color.BLACK;
    public int strokeColor;
    public int shadowColor;

    public int lineSpacing;
    public int lineCount = 1;

    public int gravity;

    public int alignment;

    public float rotation;

    //Vertical Scale Factor
    public float scaleY;

    //Horizontal Scale Factor
    public float scaleX;

    public GradientSettings gradientFill;

    public int layer = 1;

    //Position in poster pixels: the top-left of an image sticker, the centre of a text
    public float x, y;

    public int alpha = 255;

    //Image sticker: DrawableIds.indexOfSticker of its drawable, or 0 for the image file at imagePath
    public int stickerType;
    public String imagePath;

    public int flipDirection = 1, filterMode = 1;

    public int typefaceIndex = -1, colorIndex = -1;

    //Arc angle in degrees a text is bent along, 0 for straight
    public float curve;

    /**
     * Multiplies both scale factors, stroke width, shadow offset and the position by scaleFactor
     * in place, so 2 turns scaleX 0.8 into 1.6; rotation, textSize, letterSpacing and shadowRadius
     * stay as they are.
     */
    public void scale(float scaleFactor)
    {
        this.scaleX        *= scaleFactor;
        this.scaleY        *= scaleFactor;
        this.strokeWidth   *= scaleFactor;
        this.shadowOffset *= scaleFactor;
        this.x             *= scaleFactor;
        this.y             *= scaleFactor;
    }
}
