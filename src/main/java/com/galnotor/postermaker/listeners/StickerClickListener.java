package com.galnotor.postermaker.listeners;

/**
 * Receives the drawable resource id of the sticker tapped in a sticker grid.
 */
public interface StickerClickListener {
    void onStickerClick(int resId);
}
