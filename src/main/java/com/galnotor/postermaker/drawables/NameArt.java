/*
 * Design that NameArtStorage saves and loads: size info, background, filter and stickers.
 */
package com.galnotor.postermaker.drawables;

import com.galnotor.postermaker.data.PosterSettings;

public class NameArt {

    public PosterInfo size;

    public Background background;

    public Filter filter;

    public Sticker []  stickers;

    public PosterSettings settings;
}
