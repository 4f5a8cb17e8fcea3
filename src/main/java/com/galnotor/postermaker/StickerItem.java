/*
 * Represents one sticker on a poster: a bitmap plus its position, size, scale, rotation and mirror
 * state, drawn through a matrix and optionally recoloured by a colour filter or replaced by a
 * gradient-filled copy. The constructors and setWidth/setHeight derive scaleX/scaleY as target
 * size over bitmap size, and fitScaleX/fitScaleY keep that baseline for scaleBy. Each draw maps
 * baseCorners (set by updateCorners) to the screen corners x0..y3, and movePivotTo, resetTouch and
 * the handle icons read those corners. setFilter always clears any gradient, while setGradient
 * builds filteredBitmap, which draw then prefers over the plain bitmap.
 */
package com.galnotor.postermaker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;

import com.galnotor.postermaker.assets.AppUtils;
import com.galnotor.postermaker.assets.BitmapUtils;
import com.galnotor.postermaker.assets.ColorUtils;
import com.galnotor.postermaker.drawables.GradientSettings;
import com.galnotor.postermaker.testing.PosterSizes;

import java.io.Serializable;

import static java.lang.Math.abs;
import static java.lang.Math.max;

public class StickerItem extends BaseItem implements Serializable {

    private int stickerType;
    private Bitmap bitmap;
    private boolean locked;
    private String tag;
    private int flipDirection = 1; // 1 normal, -1 mirrored horizontally
    private float initialWidth, initialHeight;
    /**
     * Scratch matrix used only by movePivotTo; draw builds its own local matrices.
     */
    private Matrix matrix = new Matrix();
    private int alpha = 255;
    /**
     * Gradient-filled copy of bitmap built by applyGradient; when non-null it is drawn with
     * gradientPaint, so imagePaint's colour filter does not apply to it.
     */
    private Bitmap filteredBitmap = null;
    /**
     * Filter modes handled by setFilter: 1 none, 2 SRC_ATOP tint, 3 lighting, 4 ColorUtils filter.
     */
    private int filterMode = 1;
    private boolean showHandles = false;
    /**
     * Four x,y pairs (top-left, top-right, bottom-right, bottom-left of the bitmap) refilled on
     * every draw.
     */
    private float[] mappedCorners = new float[8];
    /**
     * Bitmap-space corners set by updateCorners; draw maps them through the same scale and
     * rotation as the image.
     */
    private float[] baseCorners;
    private Paint borderPaint = new Paint();
    private int scaleIconRes = R.drawable.icon_scale;
    private int deleteIconRes = R.drawable.icon_delete;
    private int rotateIconRes = R.drawable.icon_rotate;
    private int flipIconRes = R.drawable.icon_flip;
    private int filterColor = Color.TRANSPARENT;

    private Paint imagePaint = new Paint();
    private Paint gradientPaint = new Paint();
    /**
     * Half the scale icon's width divided by the preview scale, used to widen or narrow the hit
     * band in containsPoint.
     */
    private float touchPadding;
    private Context context;

    public StickerItem(Context context, float x, float y, Bitmap bitmap, boolean centerPivot, int stickerType, float initialWidth, float initialHeight) {
        // Both the default width and height are 70dp divided by the preview scale, and resize is
        // forced on, so the width is then adjusted to the bitmap's aspect ratio.
        this(context, x, y, bitmap, AppUtils.convertDpToPixel(context, 70.0f / PosterSizes.selectedSize.scale), AppUtils.convertDpToPixel(context, 70.0f / PosterSizes.selectedSize.scale), centerPivot, stickerType, true, initialWidth, initialHeight);
    }


    public StickerItem(Context context, float x, float y, Bitmap bitmap, boolean centerPivot, float initialWidth, float initialHeight) {
        this(context, x, y, bitmap, centerPivot, 0, initialWidth, initialHeight);
    }

    public StickerItem(Context context, float x, float y, Bitmap bitmap, float width, float height, boolean centerPivot, int stickerType, boolean resize, float initialWidth, float initialHeight) {
        super(context);
        this.context = context;
        this.centerPivot = centerPivot;
        this.width = width;
        this.height = height;
        this.initialWidth = initialWidth;
        this.initialHeight = initialHeight;
        this.stickerType = stickerType;
        AppUtils.logStickerType(stickerType);
        // Resize to fit maintaining aspect ratio if necessary
        if (resize) {
            // The larger of width/height and height/width, so it is at least 1 whichever way the
            // bitmap is oriented.
            double aspectRatio = max(abs((double) bitmap.getWidth() / bitmap.getHeight()),
                    abs((double) bitmap.getHeight() / bitmap.getWidth()));
            // Very elongated bitmaps get three times the base size on their long side, e.g.
            // 400x100 with a base of 70 gives width 210 and height 210*100/400 = 52.5.
            if (aspectRatio > 2) {
                this.width = this.height = width * 3;
                if (bitmap.getWidth() > bitmap.getHeight()) {
                    this.height = this.width * bitmap.getHeight() / bitmap.getWidth();
                } else {
                    this.width = this.height * bitmap.getWidth() / bitmap.getHeight();
                }
            } else {
                // Otherwise the height is kept and the width follows the ratio, e.g. 200x150 with
                // height 70 gives width about 93.3.
                this.width = this.height * bitmap.getWidth() / bitmap.getHeight();
            }
        }
        setBaseScaleX(1);
        setBaseScaleY(1);
        // The icon is loaded here only to measure its width.
        this.touchPadding = BitmapUtils.getBitmapFromDrawable(context, scaleIconRes).getWidth() / (2 * PosterSizes.selectedSize.scale);
        Log.d("POSTER_MAKER", "EditCharacters: Extra space when creating a sticker   " + touchPadding + "   without scaling to " + PosterSizes.selectedSize.scale);
        this.x = x;
        this.y = y;
        this.bitmap = bitmap;
        // Scale is target size over bitmap size, so the matrix in draw stretches the bitmap to
        // exactly width by height.
        scaleY = this.height / bitmap.getHeight();
        scaleX = this.width / bitmap.getWidth();
        // fitScale keeps this baseline so scaleBy multiplies from it rather than from the current
        // scale.
        fitScaleY = scaleY;
        fitScaleX = scaleX;

        this.borderPaint.setStrokeWidth(AppUtils.convertDpToPixel(context, 1));
        this.borderPaint.setColor(0xFFAF21EF);

        // Until the first draw, the corners are the axis-aligned box at (x, y).
        updateCorners();
    }

    @Override
    public void setHeight(float height) {
        super.setHeight(height);
        // fitScaleY is reset too, so a later scaleBy works relative to this new height.
        this.fitScaleY = this.scaleY = height / bitmap.getHeight();
    }

    @Override
    public void scaleBy(float scale) {
        // Not cumulative: the size is always fit size times scale, e.g. bitmap width 100,
        // fitScaleX 0.5 and scale 2 give width 100 and scaleX 1.
        super.setWidth(bitmap.getWidth() * fitScaleX * scale);
        super.setHeight(bitmap.getHeight() * fitScaleY * scale);
        scaleX = width / bitmap.getWidth();
        scaleY = height / bitmap.getHeight();
    }


    @Override
    protected void movePivotTo(float x, float y) {
        super.movePivotTo(x, y);
        // Centre-pivot stickers draw around their own centre, so changing the touch pivot needs no
        // position change.
        if (centerPivot) return;
        matrix.reset();
        float coordinates[] = new float[2];
        // Inverts draw's touch branch: rotating back by -rotation and dividing out the scale about
        // the new pivot maps the current top-left corner (x0, y0) to the untransformed origin.
        // Storing that as x, y keeps the sticker visually in place when draw later scales and
        // rotates about touchX/touchY.
        matrix.preRotate(360 - rotation, x, y);
        matrix.postScale(1.0f / scaleX, 1.0f / scaleY, x, y);
        matrix.mapPoints(coordinates, new float[]{x0, y0});
        this.x = coordinates[0];
        this.y = coordinates[1];
        this.touchX = x;
        this.touchY = y;
    }

    @Override
    protected void resetTouch() {
        // On release, a corner-pivot sticker's position becomes its mapped top-left corner and the
        // touch pivot is cleared, so the next movePivotTo starts from a settled position.
        if (centerPivot) return;
        touchX = touchY = 0;
        // Anchor the position at the first mapped corner
        x = x0;
        y = y0;
    }

    @Override
    public void setWidth(float width) {
        super.setWidth(width);
        // Same rule as setHeight: scaleX always equals width over the bitmap width.
        this.fitScaleX = this.scaleX = width / bitmap.getWidth();
    }

    /**
     * With both fields cleared, draw falls back to bitmap and imagePaint with its colour filter.
     */
    public void resetGradient() {
        gradientSettings = null;
        if (filteredBitmap != null) {
            filteredBitmap = null;
        }
    }

    public void draw(Canvas canvas, Context context) {
        if (bitmap == null) return;
        imagePaint.setAntiAlias(true);
        imagePaint.setFilterBitmap(true);
        imagePaint.setAlpha(alpha);
        this.borderPaint.setAntiAlias(true);
        this.borderPaint.setFilterBitmap(true);

        // Initialize transformation matrix
        Matrix matrix = new Matrix();
        // While being touched, the translation comes first and scaling and rotation happen in
        // canvas space, about the sticker centre or about the touch point.
        if (transformFromTouch) {
            matrix.preTranslate(x, y);

            if (centerPivot) {

                // The flip mirrors about the bitmap centre before scaling, so mirroring does not
                // move the sticker.
                matrix.postScale(flipDirection, 1, x + bitmap.getWidth() / 2, y + bitmap.getHeight() / 2);
                matrix.postScale(scaleX, scaleY, x, y);
                matrix.postRotate(rotation, x + width / 2.0f, y + height / 2.0f);

            } else {
                matrix.postScale(flipDirection, 1, x + bitmap.getWidth() / 2, y + bitmap.getHeight() / 2);
                matrix.postScale(scaleX, scaleY, touchX, touchY);
                matrix.postRotate(rotation, touchX, touchY);
            }
        } else {

            // When not touched, the transform is built in bitmap space and translated at the end.
            // Rotating about width/2, height/2 after scaling turns a centre-pivot sticker about
            // its own centre, while a corner-pivot sticker turns about its origin.
            if (centerPivot) {
                matrix.preScale(flipDirection, 1, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                matrix.postScale(scaleX, scaleY);
                matrix.postRotate(rotation, width / 2.0f, height / 2.0f);
            } else {
                matrix.preScale(flipDirection, 1, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                matrix.postScale(scaleX, scaleY);
                matrix.postRotate(rotation);
                Log.d("Name Art", "draw: " + scaleX + "  " + scaleY);
            }
            matrix.postTranslate(x, y);
        }
        // gradientPaint carries no colour filter, only the same antialiasing, smoothing and alpha
        // as imagePaint.
        if (filteredBitmap != null) {
            gradientPaint.setAntiAlias(true);
            gradientPaint.setFilterBitmap(true);
            gradientPaint.setAlpha(alpha);
        }
        // Draw the underlying image
        canvas.drawBitmap(filteredBitmap != null ? filteredBitmap : bitmap, matrix,
                filteredBitmap != null ? gradientPaint : imagePaint);
        // Matrix for the corner points, without the flip
        matrix = new Matrix();
        // The corner matrix leaves out the flip: mirroring the box about its centre would swap
        // corner labels, and omitting it keeps x0, y0 as the unflipped top-left for the handles.
        if (transformFromTouch) {
            matrix.preTranslate(x, y);
            if (centerPivot) {
                matrix.preScale(scaleX, scaleY);
                matrix.postRotate(rotation, x + width / 2.0f, y + height / 2.0f);
            } else {
                matrix.postScale(scaleX, scaleY, touchX, touchY);
                matrix.postRotate(rotation, touchX, touchY);
            }
        } else {
            if (centerPivot) {
                matrix.preScale(scaleX, scaleY);
                matrix.postRotate(rotation, width / 2.0f, height / 2.0f);
            } else {
                matrix.preScale(scaleX, scaleY);
                matrix.postRotate(rotation);
            }
            matrix.postTranslate(x, y);
        }
        // Update corner coordinates
        matrix.mapPoints(mappedCorners, baseCorners);
        x0 = mappedCorners[0];
        y0 = mappedCorners[1];
        x1 = mappedCorners[2];
        y1 = mappedCorners[3];
        x2 = mappedCorners[4];
        y2 = mappedCorners[5];
        x3 = mappedCorners[6];
        y3 = mappedCorners[7];
        borderPaint.setStyle(Paint.Style.STROKE);
        // The border and handles are drawn only for selected centre-pivot stickers.
        if (this.showHandles) {
            matrix.reset();
            if (centerPivot) {
                Path path = new Path();
                path.moveTo(x0, y0);
                path.lineTo(x1, y1);
                path.lineTo(x2, y2);
                path.lineTo(x3, y3);
                path.lineTo(x0, y0);
                canvas.drawPath(path, borderPaint);

                // Load handle icons
                float previewScale = PosterSizes.selectedSize.scale;
                // The four icons are loaded from resources on every draw that shows handles.
                Bitmap scalingHandle = BitmapUtils.getBitmapFromDrawable(context, scaleIconRes);
                Bitmap rotationHandle = BitmapUtils.getBitmapFromDrawable(context, rotateIconRes);
                Bitmap deletionHandle = BitmapUtils.getBitmapFromDrawable(context, deleteIconRes);
                Bitmap flipHandle = BitmapUtils.getBitmapFromDrawable(context, flipIconRes);

                // Draw scale handle
                matrix.preTranslate(x2 - (scalingHandle.getWidth() >> 1),
                        y2 - (scalingHandle.getHeight() >> 1));
                // Each icon is centred on its corner by offsetting half its size, turned with the
                // sticker, then scaled by 1/previewScale about that corner; a 60px icon at preview
                // scale 2 draws 30px wide.
                matrix.postRotate(rotation, x2, y2);
                matrix.postScale(1.0f / previewScale, 1.0f / previewScale, x2, y2);
                canvas.drawBitmap(scalingHandle, matrix, null);

                // Draw rotation handle at other corner (top-right)
                matrix.reset();
                matrix.preTranslate(x1 - (rotationHandle.getWidth() >> 1),
                        y1 - (rotationHandle.getHeight() >> 1));
                matrix.postRotate(rotation, x1, y1);
                matrix.postScale(1.0f / previewScale, 1.0f / previewScale, x1, y1);
                canvas.drawBitmap(rotationHandle, matrix, null);
                matrix.reset();
                // Delete sits at the top-left corner, scale at the bottom-right, rotate at the
                // top-right and flip at the bottom-left.
                matrix.preTranslate(x0 - (deletionHandle.getWidth() >> 1),
                        y0 - (deletionHandle.getHeight() >> 1));
                matrix.postRotate(rotation, x0, y0);
                matrix.postScale(1.0f / previewScale, 1.0f / previewScale, x0, y0);
                canvas.drawBitmap(deletionHandle, matrix, null);
                matrix.reset();
                matrix.preTranslate(x3 - (flipHandle.getWidth() >> 1),
                        y3 - (flipHandle.getHeight() >> 1));
                matrix.postRotate(rotation, x3, y3);
                matrix.postScale(1.0f / previewScale, 1.0f / previewScale, x3, y3);
                canvas.drawBitmap(flipHandle, matrix, null);
            }
        }
    }

    /**
     * Toggles between 1 and -1; draw applies it only to the image, not to the corners.
     */
    public void flip() {
        flipDirection *= -1;
    }


    /**
     * Requires non-null gradientSettings. The shader is sized to the bitmap's pixels, and for type
     * 0 the orientation must be an Orientation constant's name or valueOf throws
     * IllegalArgumentException.
     */
    public void applyGradient() {
        Paint gradientPaint = new Paint();
        gradientPaint.setAntiAlias(true);
        gradientPaint.setColor(Color.WHITE);
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();

        Shader gradientShader = null;
        switch (gradientSettings.gradientType) {
            case 0:
                GradientDrawable.Orientation ori = GradientDrawable.Orientation.valueOf(gradientSettings.orientation);
                if (ori == GradientDrawable.Orientation.TOP_BOTTOM) {
                    gradientShader = new LinearGradient(0, 0, 0, height,
                            gradientSettings.colors, null, Shader.TileMode.MIRROR);
                } else if (ori == GradientDrawable.Orientation.BOTTOM_TOP) {
                    gradientShader = new LinearGradient(0, height, 0, 0,
                            gradientSettings.colors, null, Shader.TileMode.MIRROR);
                } else if (ori == GradientDrawable.Orientation.RIGHT_LEFT) {
                    gradientShader = new LinearGradient(width, 0, 0, 0,
                            gradientSettings.colors, null, Shader.TileMode.MIRROR);
                } else if (ori == GradientDrawable.Orientation.LEFT_RIGHT) {
                    gradientShader = new LinearGradient(0, 0, width, 0,
                            gradientSettings.colors, null, Shader.TileMode.MIRROR);
                } else if (ori == GradientDrawable.Orientation.BL_TR) {
                    gradientShader = new LinearGradient(0, height, width, 0,
                            gradientSettings.colors, null, Shader.TileMode.MIRROR);
                } else if (ori == GradientDrawable.Orientation.TL_BR) {
                    gradientShader = new LinearGradient(0, 0, width, height,
                            gradientSettings.colors, null, Shader.TileMode.MIRROR);
                } else if (ori == GradientDrawable.Orientation.TR_BL) {
                    gradientShader = new LinearGradient(width, 0, 0, height,
                            gradientSettings.colors, null, Shader.TileMode.MIRROR);
                } else if (ori == GradientDrawable.Orientation.BR_TL) {
                    gradientShader = new LinearGradient(width, height, 0, 0,
                            gradientSettings.colors, null, Shader.TileMode.MIRROR);
                }
                gradientPaint.setShader(gradientShader);
                break;
            case 1:
                // Centre and radius are fractions of the bitmap size, e.g. centerX 0.5 and radius
                // 0.5 on a 200px-wide bitmap give centre 100 and radius 100.
                gradientShader = new RadialGradient(gradientSettings.centerX * width, gradientSettings.centerY * height,
                        gradientSettings.radius * width, gradientSettings.colors, null, Shader.TileMode.CLAMP);
                gradientPaint.setShader(gradientShader);
                break;
            case 2:
                gradientShader = new SweepGradient(gradientSettings.centerX * width, gradientSettings.centerY * height,
                        gradientSettings.colors, null);
                gradientPaint.setShader(gradientShader);
                break;

        }
        // Works on a new bitmap of the same size, so the source bitmap is never altered.
        Bitmap temp = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(temp);
        canvas.drawBitmap(bitmap, 0, 0, null);

        // With a shader set, only the paint colour's alpha matters. If gradientType matches no
        // case, no shader is set and the rect paints plain black.
        gradientPaint.setColor(Color.BLACK);
        // SRC_IN keeps the gradient only where the copied bitmap already has alpha, so the
        // gradient takes the sticker's shape.
        gradientPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.drawRect(0, 0, bitmap.getWidth(), bitmap.getHeight(), gradientPaint);
        filteredBitmap = temp;

    }


    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getTag() {
        return tag;
    }

    public int getFilterMode() {
        return filterMode;
    }

    public int getFilterColor() {
        return this.filterColor;
    }

    public StickerItem copy() {
        // The copy sits 10dp up and left and shares the same source bitmap. Its size and scale,
        // recomputed by the constructor's resize, are then overwritten with this sticker's exact
        // values.
        StickerItem item = new StickerItem(context, x - AppUtils.convertDpToPixel(context, 10.0f), y - AppUtils.convertDpToPixel(context, 10.0f), bitmap, width, height, centerPivot, stickerType, true, initialWidth, initialHeight);
        item.width = width;
        item.height = height;
        item.scaleY = this.scaleY;
        item.scaleX = this.scaleX;
        item.fitScaleY = this.fitScaleY;
        item.fitScaleX = this.fitScaleX;
        // setFilter clears any gradient, so the gradient fields must be copied after this call.
        item.setFilter(this.filterColor, this.filterMode);
        item.alpha = alpha;
        item.locked = locked;
        item.showHandles = showHandles;
        item.rotation = rotation;
        item.flipDirection = flipDirection;
        item.gradientSettings = gradientSettings;
        if (filteredBitmap != null) {
            item.filteredBitmap = filteredBitmap.copy(filteredBitmap.getConfig(), true);
        }
        // The copy's corners are the axis-aligned box until its first draw.
        item.updateCorners();
        return item;
    }

    public int getFlipDirection() {
        return flipDirection;
    }

    public float getBaseScaleX() {
        return baseScaleX;
    }

    public float getBaseScaleY() {
        return baseScaleY;
    }

    public int getAlpha() {
        return alpha;
    }

    public int getStickerType() {
        return this.stickerType;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isShowHandles() {
        return showHandles;
    }

    // Hit test against the padded sticker bounds
    public boolean containsPoint(float x, float y) {
        // The point is accepted when cornerAreaSum falls in the band between
        // (width - padding)(height - padding) and (width + padding)(height + padding).
        float innerWidth = this.width - this.touchPadding;
        float innerHeight = this.height - this.touchPadding;
        // Example: width 100, height 50 and padding 10 accept sums from 90*40 = 3600 to 110*60 =
        // 6600.
        double areaSum = cornerAreaSum(x, y);
        return areaSum >= innerWidth * innerHeight && areaSum <= (this.width + this.touchPadding) * (this.height + this.touchPadding);
    }

    public void setGradient(GradientSettings gradientSettings) {
        // A non-null value rebuilds filteredBitmap at once.
        this.gradientSettings = gradientSettings;
        if (this.gradientSettings != null) {
            applyGradient();
        }
    }

    public void setBitmap(Bitmap bitmap) {
        // scaleX/scaleY and baseCorners keep the old bitmap's values until setWidth, setHeight or
        // updateCorners runs.
        this.bitmap = bitmap;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }


    /**
     * Filter values other than 1 to 4 store the mode but leave imagePaint's previous filter
     * unchanged. Every call ends by clearing any gradient.
     */
    public void setFilter(int color, int filter) {
        this.filterColor = color;
        this.filterMode = filter;
        switch (filter) {
            case 1:
                imagePaint.setColorFilter(null);
                break;
            case 3:
                // The colour both multiplies and adds to each channel, which brightens the image
                // toward that colour.
                imagePaint.setColorFilter(new LightingColorFilter(color, color));
                break;
            case 2:
                // SRC_ATOP paints the colour over opaque pixels and keeps the bitmap's
                // transparency.
                imagePaint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
                break;
            case 4:
                imagePaint.setColorFilter(
                        ColorUtils.makeColorFilter(0, 0, 0, color));
                break;


        }
        resetGradient();
    }

    /**
     * The screen corners start as the axis-aligned box of width by height at (x, y). baseCorners
     * are in bitmap pixels because draw's matrix applies scaleX/scaleY to them.
     */
    public void updateCorners() {
        x0 = x;
        y0 = y;
        x1 = x + width;
        y1 = y;
        x2 = x + width;
        y2 = y + height;
        x3 = x;
        y3 = y + height;
        baseCorners = new float[]{
                0, 0,
                bitmap.getWidth(), 0,
                bitmap.getWidth(), bitmap.getHeight(),
                0, bitmap.getHeight()
        };
    }

    //---------------------------------------------- setters ------------------------------------
    public void setFlipDirection(int flipDirection) {
        this.flipDirection = flipDirection;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setShowHandles(boolean showHandles) {
        this.showHandles = showHandles;
    }

    public void setBaseScaleY(float baseScaleY) {
        this.baseScaleY = baseScaleY;
    }

    public void setBaseScaleX(float baseScaleX) {
        this.baseScaleX = baseScaleX;
    }

    /**
     * Expected in 0 to 255; draw applies it to whichever paint draws the image.
     */
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }
}
