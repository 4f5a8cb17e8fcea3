package com.galnotor.postermaker.listeners;

/**
 * Receives the colour picked in a colour dialog or the colour view (ColorTabview2).
 */
public interface ColorPickCallback {
    void onColorPicked(int color);
}
