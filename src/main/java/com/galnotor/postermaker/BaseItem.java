package com.galnotor.postermaker;

import android.content.Context;
import android.graphics.Canvas;

import com.galnotor.postermaker.drawables.GradientSettings;

/**
 * One item of the poster (image sticker or text) with the position, size, scale, rotation and
 * corner points its subclass draws and hit-tests with, and its layer state (visible, locked).
 * An image sticker sits at x, y (its top-left); a text is centred on centerX, centerY.
 */
public abstract class BaseItem {

    public float x, y;
    public float width, height;
    // Bitmap-to-poster scale, fitScale the fitted value scaleBy starts from, baseScale the factor at rest
    public float scaleX = 1, scaleY = 1;
    public float fitScaleX = 1, fitScaleY = 1;
    public float baseScaleX = 1, baseScaleY = 1;
    // Pivot of a scale or rotate gesture, used while transformFromTouch is set
    public float touchX, touchY;
    public boolean transformFromTouch;
    // Degrees, clockwise on screen
    public float rotation;
    // True when the item scales and rotates about the middle of its box instead of the touch pivot
    public boolean centerPivot;
    // Corners of an image sticker as drawn: 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left
    public float x0, y0, x1, y1, x2, y2, x3, y3;
    public float centerX, centerY;
    // Corners of a text as drawn, rotated about centerX, centerY
    public float topLeftX, topLeftY, topRightX, topRightY, bottomRightX, bottomRightY, bottomLeftX, bottomLeftY;
    public boolean selected;
    // Size of the canvas the item is placed on
    public float parentWidth, parentHeight;
    // Size the item had when a scale gesture began; applyScale multiplies it
    public float baseSize;
    public GradientSettings gradientSettings;
    private boolean visible = true;
    private boolean locked;

    public BaseItem(Context context) {
    }

    public abstract void draw(Canvas canvas, Context context);

    /**
     * Takes the new width in pixels; subclasses derive their scale factor from it.
     */
    public void setWidth(float width) {
        this.width = width;
    }

    /**
     * Takes the new height in pixels.
     */
    public void setHeight(float height) {
        this.height = height;
    }

    /**
     * Scales the item by scale relative to its size when the gesture began.
     */
    public void scaleBy(float scale) {
        applyScale(scale);
    }

    void applyScale(float scale) {
        // baseSize is the height when the gesture began; the width keeps the box's ratio.
        float ratio = width / height;
        setHeight(scale * baseSize);
        setWidth(scale * baseSize * ratio);
    }

    /**
     * Starts a scale or rotate gesture that pivots on px, py.
     */
    public void startTransform(float px, float py) {
        baseSize = getHeight();
        // Refreshes the fitted scale from the current size, so scaleBy starts from it.
        setWidth(getWidth());
        setHeight(getHeight());
        movePivotTo(px, py);
        transformFromTouch = true;
    }

    public void endTransform() {
        resetTouch();
        transformFromTouch = false;
    }

    /**
     * Moves the gesture pivot to the touch point x, y.
     */
    protected void movePivotTo(float x, float y) {
        touchX = x;
        touchY = y;
    }

    protected void resetTouch() {
        touchX = touchY = 0;
    }

    /**
     * Sum of the areas of the four triangles the point makes with the sides x0..y3: it equals
     * the box's area when the point is inside and grows as the point moves away from the box.
     */
    public double cornerAreaSum(float x, float y) {
        return triangleArea(x, y, x0, y0, x1, y1) + triangleArea(x, y, x1, y1, x2, y2)
                + triangleArea(x, y, x2, y2, x3, y3) + triangleArea(x, y, x3, y3, x0, y0);
    }

    /**
     * The same area sum as cornerAreaSum over the text corners.
     */
    public double textCornerAreaSum(float x, float y) {
        return triangleArea(x, y, topLeftX, topLeftY, topRightX, topRightY)
                + triangleArea(x, y, topRightX, topRightY, bottomRightX, bottomRightY)
                + triangleArea(x, y, bottomRightX, bottomRightY, bottomLeftX, bottomLeftY)
                + triangleArea(x, y, bottomLeftX, bottomLeftY, topLeftX, topLeftY);
    }

    private static double triangleArea(float ax, float ay, float bx, float by, float cx, float cy) {
        return Math.abs((bx - ax) * (cy - ay) - (cx - ax) * (by - ay)) / 2.0;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    /**
     * Moves the item so x becomes the given value; the centre moves by the same step, so a text
     * (drawn from its centre) moves as well as an image (drawn from x, y).
     */
    public void setX(float x) {
        centerX += x - this.x;
        this.x = x;
    }

    public void setY(float y) {
        centerY += y - this.y;
        this.y = y;
    }

    public void toggleVisibility() {
        visible = !visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void toggleLock() {
        setLocked(!isLocked());
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
