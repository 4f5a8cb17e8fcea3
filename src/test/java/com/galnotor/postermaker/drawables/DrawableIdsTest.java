/*
 * Checks that the index helpers of DrawableIds round-trip a background and a sticker resource,
 * that a sticker asked for as a background gets the index 1000, and that a negative background
 * index falls back to bg_birthday_1.
 */
package com.galnotor.postermaker.drawables;

import static org.junit.Assert.assertEquals;

import com.galnotor.postermaker.R;

import org.junit.Test;

public class DrawableIdsTest {

    @Test
    public void backgroundAndStickerIndicesMapBackToTheirIds() {
        int bg = DrawableIds.indexOfBackground(R.drawable.bg_wood_3);
        assertEquals(R.drawable.bg_wood_3, DrawableIds.backgroundResource(bg));
        int sticker = DrawableIds.indexOfSticker(R.drawable.holiday_sticker_7);
        assertEquals(R.drawable.holiday_sticker_7, DrawableIds.stickerResource(sticker));
    }

    @Test
    public void unknownIndicesFallBackToListedIds() {
        assertEquals(1000, DrawableIds.indexOfBackground(R.drawable.holiday_sticker_7));
        assertEquals(R.drawable.bg_birthday_1, DrawableIds.backgroundResource(-5));
    }
}
