package com.galnotor.postermaker.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.galnotor.postermaker.BaseItem;
import com.galnotor.postermaker.R;
import com.galnotor.postermaker.StickerItem;
import com.galnotor.postermaker.TextSticker;
import com.galnotor.postermaker.assets.BitmapUtils;
import com.galnotor.postermaker.background_n_sticker_intents.EffectNCropActivity;
import com.galnotor.postermaker.drawables.Background;
import com.galnotor.postermaker.drawables.DrawableIds;
import com.galnotor.postermaker.drawables.EffectSettings;
import com.galnotor.postermaker.drawables.GradientSettings;
import com.galnotor.postermaker.drawables.Sticker;
import com.galnotor.postermaker.listeners.TextEditListener;
import com.galnotor.postermaker.testing.PosterSizes;

import java.util.Vector;

/**
 * Canvas of the poster editor and of the template previews. A background canvas draws the
 * poster's background (colour, gradient, or an image from a file, a drawable or the crop screen);
 * every canvas then draws its visible items in list order, so the last item is on top.
 * Touch: a tap selects the top item under the finger and a tap on nothing clears the selection,
 * a drag moves the selected item, its handles delete, rotate, scale and flip it, a pinch scales
 * it and a double tap on a text asks the TextEditListener to edit it.
 */
public class PosterCanvasView extends View {

    private static final int TOUCH_NONE = 0, TOUCH_DRAG = 1, TOUCH_ROTATE = 2, TOUCH_SCALE = 3, TOUCH_PINCH = 4;

    private Vector<BaseItem> stickers = new Vector<BaseItem>();
    private BaseItem selectedElement;
    private TextEditListener textEditListener;
    private GestureDetector gestureDetector;
    private boolean touchEnable = true;
    // This canvas draws the poster's background and gives it to getBgClass
    private boolean drawsBackground;
    // This canvas prints the design for a preview: it takes no touches, and when small it draws
    // no selection frames or handles
    private boolean printLogo;
    private boolean printLogoSmall = true;

    private boolean colorEnabled = true;
    private int bgColorCode = Color.WHITE;
    private GradientDrawable gradientDrawable;
    private GradientSettings gradientSettings;
    private Bitmap backgroundBitmap;
    // Source of the background image (a file path, else a drawable) and the crop applied to it
    private String bgImagePath;
    private int bgResId;
    private EffectSettings bgEffects;
    private Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    private int touchMode = TOUCH_NONE;
    private float lastX, lastY;
    private float pivotX, pivotY;
    private float startDistance, startAngle, startRotation;
    private float handleRadius = -1;

    public PosterCanvasView(Context context) {
        super(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                BaseItem item = findItemAt(e.getX(), e.getY());
                if (item instanceof TextSticker && textEditListener != null) {
                    textEditListener.onTextEdit((TextSticker) item);
                }
                return true;
            }
        });
    }

    //---------------------------------------------- hooks ------------------------------------

    /**
     * Called when a tap leaves nothing selected.
     */
    public void onSelectionCleared() {
    }

    /**
     * Called when an item becomes the selected one; getSelectedElement returns it.
     */
    public void onElementSelected() {
    }

    /**
     * Called each time the canvas has been drawn again.
     */
    public void onCanvasInvalidated() {
    }

    //---------------------------------------------- drawing ------------------------------------

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawsBackground) {
            if (colorEnabled) {
                canvas.drawColor(bgColorCode);
            } else if (gradientDrawable != null) {
                gradientDrawable.setBounds(0, 0, getWidth(), getHeight());
                gradientDrawable.draw(canvas);
            } else if (backgroundBitmap != null) {
                canvas.drawBitmap(backgroundBitmap, null, new RectF(0, 0, getWidth(), getHeight()), bitmapPaint);
            }
        }
        boolean hideFrames = printLogo && printLogoSmall;
        for (int i = 0; i < stickers.size(); i++) {
            BaseItem item = stickers.get(i);
            if (!item.isVisible()) {
                continue;
            }
            if (hideFrames && item == selectedElement) {
                setSelectedFlags(item, false);
                item.draw(canvas, getContext());
                setSelectedFlags(item, true);
            } else {
                item.draw(canvas, getContext());
            }
        }
        onCanvasInvalidated();
    }

    /**
     * Gives every item this canvas's size as its parent size and fits a gradient background to
     * the canvas again.
     */
    public void layoutCanvas() {
        for (int i = 0; i < stickers.size(); i++) {
            setParentSize(stickers.get(i));
        }
        if (gradientSettings != null) {
            gradientDrawable = buildGradient(gradientSettings);
        }
        invalidate();
    }

    private void setParentSize(BaseItem item) {
        item.parentWidth = getMeasuredWidth();
        item.parentHeight = getMeasuredHeight();
    }

    //---------------------------------------------- touch ------------------------------------

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnable || printLogo) {
            return false;
        }
        gestureDetector.onTouchEvent(event);
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchMode = TOUCH_NONE;
                lastX = x;
                lastY = y;
                // An item removed, hidden or locked from the layers panel is no longer selected.
                if (selectedElement != null && (!stickers.contains(selectedElement)
                        || !selectedElement.isVisible() || selectedElement.isLocked())) {
                    selectElement(null);
                }
                if (selectedElement == null || !touchHandle(x, y)) {
                    BaseItem item = findItemAt(x, y);
                    selectElement(item);
                    if (item != null) {
                        touchMode = TOUCH_DRAG;
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (selectedElement != null && event.getPointerCount() == 2) {
                    endGesture();
                    startDistance = spacing(event);
                    float[] center = centerOf(selectedElement);
                    pivotX = center[0];
                    pivotY = center[1];
                    selectedElement.startTransform(pivotX, pivotY);
                    touchMode = TOUCH_PINCH;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (selectedElement == null) {
                    return true;
                }
                if (touchMode == TOUCH_DRAG) {
                    selectedElement.setX(selectedElement.getX() + x - lastX);
                    selectedElement.setY(selectedElement.getY() + y - lastY);
                    lastX = x;
                    lastY = y;
                } else if (touchMode == TOUCH_ROTATE) {
                    selectedElement.rotation = startRotation + angle(x, y) - startAngle;
                } else if (touchMode == TOUCH_SCALE) {
                    scaleSelected(distance(x, y) / startDistance);
                } else if (touchMode == TOUCH_PINCH && event.getPointerCount() >= 2) {
                    scaleSelected(spacing(event) / startDistance);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                endGesture();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endGesture();
                invalidate();
                return true;
        }
        return true;
    }

    /**
     * Acts on the handle of the selected item under x, y, if there is one.
     */
    private boolean touchHandle(float x, float y) {
        float[] handles;
        if (selectedElement instanceof StickerItem) {
            StickerItem item = (StickerItem) selectedElement;
            if (!item.centerPivot || !item.isShowHandles()) {
                return false;
            }
            // delete at corner 0, rotate at corner 1, scale at corner 2, flip at corner 3
            handles = new float[]{item.x0, item.y0, item.x1, item.y1, item.x2, item.y2, item.x3, item.y3};
        } else {
            BaseItem item = selectedElement;
            // delete at the top-left, rotate at the top-right, scale at the bottom-right
            handles = new float[]{item.topLeftX, item.topLeftY, item.topRightX, item.topRightY,
                    item.bottomRightX, item.bottomRightY};
        }
        float radius = getHandleRadius();
        for (int i = 0; i < handles.length / 2; i++) {
            float dx = x - handles[2 * i];
            float dy = y - handles[2 * i + 1];
            if (dx * dx + dy * dy > radius * radius) {
                continue;
            }
            float[] center = centerOf(selectedElement);
            pivotX = center[0];
            pivotY = center[1];
            switch (i) {
                case 0:
                    stickers.remove(selectedElement);
                    selectElement(null);
                    break;
                case 1:
                    startAngle = angle(x, y);
                    startRotation = selectedElement.rotation;
                    touchMode = TOUCH_ROTATE;
                    break;
                case 2:
                    startDistance = distance(x, y);
                    selectedElement.startTransform(pivotX, pivotY);
                    touchMode = TOUCH_SCALE;
                    break;
                case 3:
                    ((StickerItem) selectedElement).flip();
                    break;
            }
            return true;
        }
        return false;
    }

    /**
     * Scales the selected item about its centre; an image is moved so its centre stays put.
     */
    private void scaleSelected(float factor) {
        selectedElement.scaleBy(factor);
        if (selectedElement instanceof StickerItem) {
            selectedElement.setX(pivotX - selectedElement.getWidth() / 2);
            selectedElement.setY(pivotY - selectedElement.getHeight() / 2);
        }
    }

    private void endGesture() {
        if ((touchMode == TOUCH_SCALE || touchMode == TOUCH_PINCH) && selectedElement != null) {
            selectedElement.endTransform();
        }
        touchMode = TOUCH_NONE;
    }

    /**
     * The top visible, unlocked item under x, y, hit-tested by the item's own code.
     */
    private BaseItem findItemAt(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            BaseItem item = stickers.get(i);
            if (!item.isVisible() || item.isLocked()) {
                continue;
            }
            if (item instanceof StickerItem) {
                if (((StickerItem) item).containsPoint(x, y)) {
                    return item;
                }
            } else if (item instanceof TextSticker) {
                if (((TextSticker) item).hitTest(x, y)) {
                    return item;
                }
            }
        }
        return null;
    }

    private void selectElement(BaseItem item) {
        if (selectedElement != null) {
            setSelectedFlags(selectedElement, false);
        }
        selectedElement = item;
        if (item != null) {
            setSelectedFlags(item, true);
            onElementSelected();
        } else {
            onSelectionCleared();
        }
    }

    private void setSelectedFlags(BaseItem item, boolean selected) {
        item.selected = selected;
        if (item instanceof StickerItem) {
            ((StickerItem) item).setShowHandles(selected);
        }
    }

    /**
     * Centre of the item as drawn: the middle of an image's diagonal, a text's centre point.
     */
    private float[] centerOf(BaseItem item) {
        if (item instanceof StickerItem) {
            return new float[]{(item.x0 + item.x2) / 2, (item.y0 + item.y2) / 2};
        }
        return new float[]{item.centerX, item.centerY};
    }

    private float getHandleRadius() {
        if (handleRadius < 0) {
            // Half the handle icon, shrunk by the poster scale as the items draw it.
            handleRadius = BitmapUtils.getBitmapFromDrawable(getContext(), R.drawable.icon_scale).getWidth()
                    / (2 * PosterSizes.selectedSize.scale);
        }
        return handleRadius;
    }

    private float angle(float x, float y) {
        return (float) Math.toDegrees(Math.atan2(y - pivotY, x - pivotX));
    }

    private float distance(float x, float y) {
        return (float) Math.hypot(x - pivotX, y - pivotY);
    }

    private float spacing(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    public void setOnTextEditListener(TextEditListener listener) {
        this.textEditListener = listener;
    }

    //---------------------------------------------- items ------------------------------------

    public Vector<BaseItem> getStickers() {
        return stickers;
    }

    public BaseItem getSelectedElement() {
        return selectedElement;
    }

    public StickerItem getSelectedSticker() {
        return selectedElement instanceof StickerItem ? (StickerItem) selectedElement : null;
    }

    public TextSticker getSelectedTextSticker() {
        return selectedElement instanceof TextSticker ? (TextSticker) selectedElement : null;
    }

    /**
     * Adds the item on top of the others and selects it.
     */
    public void addSticker(StickerItem sticker) {
        addItem(sticker);
    }

    public void addTextSticker(TextSticker textSticker) {
        addItem(textSticker);
    }

    private void addItem(BaseItem item) {
        setParentSize(item);
        stickers.add(item);
        selectElement(item);
        invalidate();
    }

    /**
     * Adds the drawable resId as a sticker in the middle of the canvas.
     */
    public void addStickerResource(int resId) {
        Bitmap bitmap = BitmapUtils.getBitmapFromDrawable(getContext(), resId);
        StickerItem sticker = new StickerItem(getContext(), 0, 0, bitmap, true, DrawableIds.indexOfSticker(resId), bitmap.getWidth(), bitmap.getHeight());
        sticker.setX((getWidth() - sticker.getWidth()) / 2);
        sticker.setY((getHeight() - sticker.getHeight()) / 2);
        sticker.updateCorners();
        addSticker(sticker);
    }

    public void setSelectedTextColor(int color) {
        if (selectedElement instanceof TextSticker) {
            ((TextSticker) selectedElement).setColor(color);
            invalidate();
        }
    }

    /**
     * The items as saved in a design, bottom first.
     */
    public Sticker[] getStickersAndTextClassArray() {
        Sticker[] array = new Sticker[stickers.size()];
        for (int i = 0; i < array.length; i++) {
            BaseItem item = stickers.get(i);
            Sticker sticker = new Sticker();
            sticker.rotation = item.rotation;
            sticker.lockedState = item.isLocked();
            sticker.shown = item.isVisible();
            sticker.gradientFill = item.gradientSettings;
            if (item instanceof TextSticker) {
                TextSticker text = (TextSticker) item;
                sticker.text = text.getText();
                sticker.x = text.centerX;
                sticker.y = text.centerY;
                // The size is textSize times scaleX, so a preview can scale it with the rest.
                sticker.textSize = Math.round(text.getTextSize());
                sticker.scaleX = sticker.scaleY = text.getTextSize() / sticker.textSize;
                sticker.color = text.getColor();
                sticker.alpha = text.getAlpha();
                sticker.shadowColor = text.getShadowColor();
                sticker.shadowRadius = text.getShadowRadius();
                sticker.alignment = text.getAlignment();
                sticker.fontFamily = text.getFontName();
                sticker.typefaceIndex = text.getTypefaceIndex();
                sticker.colorIndex = text.getColorIndex();
                sticker.curve = text.getCurve();
            } else {
                StickerItem image = (StickerItem) item;
                sticker.x = image.x;
                sticker.y = image.y;
                sticker.scaleX = image.scaleX;
                sticker.scaleY = image.scaleY;
                sticker.stickerType = image.getStickerType();
                sticker.imagePath = image.getTag();
                sticker.color = image.getFilterColor();
                sticker.filterMode = image.getFilterMode();
                sticker.alpha = image.getAlpha();
                sticker.flipDirection = image.getFlipDirection();
            }
            array[i] = sticker;
        }
        return array;
    }

    /**
     * Replaces the items with those of a saved design, none selected.
     */
    public void setStickersAndTextClassArray(Sticker[] array) {
        stickers.clear();
        selectedElement = null;
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        for (Sticker sticker : array) {
            BaseItem item;
            if (sticker.text != null) {
                TextSticker text = new TextSticker(sticker.text, width, height, getContext());
                setParentSize(text);
                text.centerX = sticker.x;
                text.centerY = sticker.y;
                text.setTextSize(sticker.textSize * sticker.scaleX);
                text.setAlpha(sticker.alpha);
                text.setShadowColor(sticker.shadowColor);
                text.setShadowRadius(sticker.shadowRadius);
                text.setAlignment(sticker.alignment);
                text.setColorIndex(sticker.colorIndex);
                text.setTypefaceIndex(sticker.typefaceIndex);
                text.setFontName(sticker.fontFamily);
                text.setColor(sticker.color);
                text.setGradient(sticker.gradientFill);
                text.setCurve(sticker.curve);
                item = text;
            } else {
                Bitmap bitmap = sticker.stickerType != 0
                        ? BitmapUtils.getBitmapFromDrawable(getContext(), DrawableIds.stickerResource(sticker.stickerType))
                        : BitmapFactory.decodeFile(sticker.imagePath);
                // An image file that is gone leaves its sticker out.
                if (bitmap == null) {
                    continue;
                }
                StickerItem image = new StickerItem(getContext(), sticker.x, sticker.y, bitmap,
                        bitmap.getWidth() * sticker.scaleX, bitmap.getHeight() * sticker.scaleY, true,
                        sticker.stickerType, false, bitmap.getWidth(), bitmap.getHeight());
                setParentSize(image);
                image.setTag(sticker.imagePath);
                image.setFlipDirection(sticker.flipDirection);
                image.setAlpha(sticker.alpha);
                image.setFilter(sticker.color, sticker.filterMode);
                image.setGradient(sticker.gradientFill);
                item = image;
            }
            item.rotation = sticker.rotation;
            item.setLocked(sticker.lockedState);
            if (!sticker.shown) {
                item.toggleVisibility();
            }
            stickers.add(item);
        }
        invalidate();
    }

    /**
     * Loads a saved design with the user's words put into its texts, one word per text in order;
     * texts beyond the words keep their own.
     */
    public void setStickersWithTexts(Sticker[] array, String[] words) {
        int word = 0;
        for (Sticker sticker : array) {
            if (sticker.text != null && word < words.length) {
                sticker.text = words[word++];
            }
        }
        setStickersAndTextClassArray(array);
    }

    //---------------------------------------------- background ------------------------------------

    /**
     * Makes this canvas the one that draws the poster's background.
     */
    public void setDrawsBackground(boolean drawsBackground) {
        this.drawsBackground = drawsBackground;
        invalidate();
    }

    public void setPrintLogo(boolean printLogo) {
        this.printLogo = printLogo;
    }

    public void setPrintLogoSmall(boolean printLogoSmall) {
        this.printLogoSmall = printLogoSmall;
        invalidate();
    }

    public void setColorEnabled(boolean colorEnabled) {
        this.colorEnabled = colorEnabled;
        invalidate();
    }

    public void setBgColorCode(int color) {
        this.bgColorCode = color;
        invalidate();
    }

    public boolean hasBackgroundImage() {
        return backgroundBitmap != null;
    }

    public void applyGradientBackground(GradientDrawable drawable, GradientSettings settings) {
        gradientDrawable = drawable;
        gradientSettings = settings;
        colorEnabled = false;
        backgroundBitmap = null;
        invalidate();
    }

    /**
     * Shows an image background: the file at path, else the drawable resId. Unless original is
     * set, the crop screen's result is shown and its crop kept, so a saved design cuts the same
     * part again.
     */
    public void setBackgroundImage(String path, int resId, boolean original) {
        bgImagePath = path;
        bgResId = resId;
        bgEffects = original ? null : EffectNCropActivity.croppedImageInfo;
        if (!original && EffectNCropActivity.croppedBitmap != null) {
            backgroundBitmap = EffectNCropActivity.croppedBitmap;
        } else {
            backgroundBitmap = loadBackgroundBitmap();
        }
        colorEnabled = false;
        gradientDrawable = null;
        gradientSettings = null;
        invalidate();
    }

    /**
     * The background as saved in a design (see Background.type).
     */
    public Background getBgClass() {
        Background background = new Background();
        background.width = getWidth();
        background.height = getHeight();
        if (colorEnabled) {
            background.type = 0;
            background.index = bgColorCode;
        } else if (gradientSettings != null) {
            background.type = 3;
            background.gradient = gradientSettings;
        } else if (bgImagePath != null) {
            background.type = 1;
            background.assetName = bgImagePath;
            background.effects = bgEffects;
        } else {
            background.type = 2;
            background.index = DrawableIds.indexOfBackground(bgResId);
            background.effects = bgEffects;
        }
        return background;
    }

    public void setBgClass(Background background) {
        colorEnabled = background.type == 0;
        gradientSettings = null;
        gradientDrawable = null;
        backgroundBitmap = null;
        bgImagePath = null;
        bgResId = 0;
        bgEffects = null;
        if (background.type == 0) {
            bgColorCode = background.index;
        } else if (background.type == 3) {
            gradientSettings = background.gradient;
            gradientDrawable = buildGradient(gradientSettings);
        } else {
            if (background.type == 1) {
                bgImagePath = background.assetName;
            } else {
                bgResId = DrawableIds.backgroundResource(background.index);
            }
            bgEffects = background.effects;
            backgroundBitmap = loadBackgroundBitmap();
        }
        invalidate();
    }

    /**
     * The same drawable the gradient dialog result is turned into, at this canvas's size.
     */
    private GradientDrawable buildGradient(GradientSettings settings) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setSize(getWidth(), getHeight());
        drawable.setColors(settings.colors);
        drawable.setGradientType(settings.gradientType);
        drawable.setOrientation(GradientDrawable.Orientation.valueOf(settings.orientation));
        drawable.setGradientRadius(settings.radius * getWidth());
        drawable.setGradientCenter(settings.centerX, settings.centerY);
        return drawable;
    }

    /**
     * Decodes the background source and applies the crop as the crop screen does: flip
     * (effects.locked horizontal, effects.visible vertical), rotate by effects.brightness, then
     * cut the box contrast (left), saturation (top), hue (right), opacity (bottom) when it fits.
     */
    private Bitmap loadBackgroundBitmap() {
        Bitmap bitmap = bgImagePath != null ? BitmapFactory.decodeFile(bgImagePath)
                : BitmapFactory.decodeResource(getResources(), bgResId);
        if (bitmap == null || bgEffects == null) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(bgEffects.locked ? -1 : 1, bgEffects.visible ? -1 : 1);
        matrix.postRotate(bgEffects.brightness);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        float cropWidth = bgEffects.hue - bgEffects.contrast;
        float cropHeight = bgEffects.opacity - bgEffects.saturation;
        if (bgEffects.contrast >= 0 && bgEffects.saturation >= 0 && (int) cropWidth > 0 && (int) cropHeight > 0
                && cropWidth <= bitmap.getWidth() - bgEffects.contrast && cropHeight <= bitmap.getHeight() - bgEffects.saturation) {
            bitmap = Bitmap.createBitmap(bitmap, (int) bgEffects.contrast, (int) bgEffects.saturation, (int) cropWidth, (int) cropHeight);
        }
        return bitmap;
    }
}
