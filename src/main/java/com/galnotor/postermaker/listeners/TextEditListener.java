package com.galnotor.postermaker.listeners;

import com.galnotor.postermaker.TextSticker;

/**
 * Told when the user double taps a text on the poster canvas, so the text can be edited.
 */
public interface TextEditListener {
    void onTextEdit(TextSticker sticker);
}
