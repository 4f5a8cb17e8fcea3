package com.galnotor.postermaker.assets;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

/**
 * Colour filters for the sticker colorize tool.
 */
public class ColorUtils {

    /**
     * Builds a filter that changes brightness (added to each channel, -255..255), contrast
     * (percent, 0 keeps it), saturation (percent, 0 keeps it, -100 is grey) and rotates the hue by
     * the given degrees (-180..180). All zeros leave the colours as they are.
     */
    public static ColorMatrixColorFilter makeColorFilter(float brightness, float contrast, float saturation, float hue) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.postConcat(hueMatrix(hue));
        ColorMatrix saturationMatrix = new ColorMatrix();
        saturationMatrix.setSaturation(1F + saturation / 100F);
        matrix.postConcat(saturationMatrix);
        // Contrast scales each channel around the middle grey 128, then brightness shifts it.
        float scale = 1F + contrast / 100F;
        float offset = 128F * (1F - scale) + brightness;
        matrix.postConcat(new ColorMatrix(new float[]{
                scale, 0, 0, 0, offset,
                0, scale, 0, 0, offset,
                0, 0, scale, 0, offset,
                0, 0, 0, 1, 0}));
        return new ColorMatrixColorFilter(matrix);
    }

    /**
     * The luminance-keeping hue rotation (the same matrix as SVG's feColorMatrix hueRotate).
     */
    private static ColorMatrix hueMatrix(float degrees) {
        double radians = Math.toRadians(degrees);
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        float lumR = 0.213F;
        float lumG = 0.715F;
        float lumB = 0.072F;
        return new ColorMatrix(new float[]{
                lumR + cos * (1 - lumR) + sin * (-lumR), lumG + cos * (-lumG) + sin * (-lumG), lumB + cos * (-lumB) + sin * (1 - lumB), 0, 0,
                lumR + cos * (-lumR) + sin * 0.143F, lumG + cos * (1 - lumG) + sin * 0.140F, lumB + cos * (-lumB) + sin * (-0.283F), 0, 0,
                lumR + cos * (-lumR) + sin * (-(1 - lumR)), lumG + cos * (-lumG) + sin * lumG, lumB + cos * (1 - lumB) + sin * lumB, 0, 0,
                0, 0, 0, 1, 0});
    }
}
