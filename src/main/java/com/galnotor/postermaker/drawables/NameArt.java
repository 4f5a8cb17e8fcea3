/*
 * Design that NameArtStorage saves and loads: size info, background, filter and stickers.
 */
package com.galnotor.postermaker.drawables;

public class NameArt {

    public PosterInfo size;

    public Background background;

    public Filter filter;

    public Sticker []  stickers;
}
