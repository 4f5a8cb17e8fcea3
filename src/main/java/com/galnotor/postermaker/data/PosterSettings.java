package com.galnotor.postermaker.data;

/**
 * Editor settings kept with a poster design (NameArt.settings) and turned to JSON by Gson with
 * the rest of the design.
 */
public class PosterSettings {
}
