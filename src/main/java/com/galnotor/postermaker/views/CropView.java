/*
 * Shows a bitmap fitted to the view with an aspect-locked crop box that the user can drag or
 * resize by its corners, and produces the cropped bitmap plus the settings used. Flip and rotate
 * calls change flags and then call applyMatrix. That method rebuilds the display matrix and the
 * image bounds (imageLeft, imageTop, imageDisplayWidth/Height), then recenters the crop box
 * through updateCropRect. Touch handling moves cropLeft/Top/Right/Bottom within those image
 * bounds, and onDraw reads the same fields. The box's proportions come from the static
 * PosterSizes.selectedSize, which must be set before the view is measured.
 */
package com.galnotor.postermaker.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.galnotor.postermaker.R;
import com.galnotor.postermaker.assets.AppUtils;
import com.galnotor.postermaker.drawables.EffectSettings;
import com.galnotor.postermaker.drawables.PosterInfo;
import com.galnotor.postermaker.testing.PosterSizes;

public class CropView extends View implements OnTouchListener {
    private Bitmap bitmap;
    private Paint paint = new Paint();
    private Matrix matrix = new Matrix();
    private float bitmapWidth;
    private float bitmapHeight;
    private boolean flipVertical = false;
    private boolean flipHorizontal = false;
    /**
     * Signed multiple of 90, kept within -360..360 by rotateLeft and rotateRight.
     */
    private float rotationDegrees;
    private float scaleHeight;
    private float scaleWidth;
    private float cropRight;
    private float cropTop;
    private float cropLeft;
    private float cropBottom;
    /**
     * Screen-space bounds of the displayed image. Every crop move and resize is clamped against
     * them.
     */
    private float imageLeft;
    private float imageTop;
    private float imageDisplayWidth;
    private float imageDisplayHeight;
    private boolean isDragging;
    private float touchDownX;
    private float touchDownY;
    /**
     * Half the side of the square hit zone around each corner. It is also the inset that separates
     * the inside-drag area from the corner zones.
     */
    private float touchMargin;
    /**
     * Base length from which the box size is derived (width = minCropSize / heightRatio, height =
     * minCropSize / widthRatio). It is also the smallest edge length allowed when resizing.
     */
    private float minCropSize;
    /**
     * Corner grab flags. They are set on ACTION_DOWN and cleared on ACTION_UP, and at most one is
     * acted on per move.
     */
    private boolean canResizeRightBottom;
    private boolean canResizeLeftBottom;
    private boolean canResizeRightTop;
    private boolean canResizeLeftTop;
    private RectF cropRectF;
    private Bitmap cornerCircle;
    /**
     * Filled by getCroppedBitmap and getCroppedImageInfo, whose fields are reused to carry crop and
     * transform values as described there.
     */
    EffectSettings croppedImageInfo = new EffectSettings();
    public CropView(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
        this.paint.setColor(0xffffff);
        this.paint.setStyle(Style.STROKE);
        bitmapHeight = bitmap.getHeight();
        bitmapWidth = bitmap.getWidth();

        // Capped at a third of the shorter bitmap side: a 600x240 bitmap caps it at 80 even when
        // the 100dp value is larger.
        minCropSize = AppUtils.convertDpToPixel(context,100);

        if(minCropSize>Math.min(bitmapHeight,bitmapWidth)/3){
            minCropSize = Math.min(bitmapHeight,bitmapWidth)/3;
        }

        touchMargin = AppUtils.convertDpToPixel(context,10);

        // Marker bitmap drawn over each corner of the crop box.
        cornerCircle = BitmapFactory.decodeResource(getResources(), R.drawable.crop_circle);
    }

    private void updateCropRect() {

        PosterInfo ps = PosterSizes.selectedSize;

        // Clamp so the box is at most half the view wide and half the view high, and no larger
        // than the displayed image. Example: view 1000x800, minCropSize 300, heightRatio 1,
        // widthRatio 0.5. The width 300 fits under 500, but the height 300/0.5 = 600 exceeds
        // 400, so minCropSize becomes 0.5*400 = 200. That gives a 200x400 box whose left/top
        // are (400, 200), centred in the view.
        if(minCropSize/ps.heightRatio>getMeasuredWidth()/2){
            minCropSize = ps.heightRatio*(getMeasuredWidth()/2);
        }
        if(((minCropSize)/ps.widthRatio)>getMeasuredHeight()/2){
            minCropSize = ps.widthRatio*(getMeasuredHeight()/2);
        }
        if(minCropSize/ps.heightRatio>imageDisplayWidth){
            minCropSize = ps.heightRatio*imageDisplayWidth;
        }
        if(minCropSize/ps.widthRatio>imageDisplayHeight){
            minCropSize = ps.widthRatio*imageDisplayHeight;
        }
        // The image is centred in the view, so a centred box lies inside it.
        cropLeft = getMeasuredWidth()/2 - minCropSize/ps.heightRatio/2;
        cropTop = getMeasuredHeight()/2 - minCropSize/ps.widthRatio/2;

        // Width over height equals widthRatio / heightRatio. The resize methods step the edges by
        // the same ratios, so the proportion holds as the box changes.
        cropRight = cropLeft + minCropSize/ps.heightRatio;
        cropBottom = cropTop + minCropSize/ps.widthRatio;
        cropRectF = new RectF(cropLeft, cropTop, cropRight, cropBottom);
    }

    /**
     * Bottom-left corner. The finger movement since the last event is truncated to whole pixels,
     * and one signed step is taken from the larger axis: dx when horizontal movement dominates,
     * else -dy. Dragging left or down therefore gives a negative step that grows the box. If the
     * edge limits below fail, the whole move is dropped.
     */
    private void resizeFromBottomLeft(float x, float y) {
        int direction;
        float diffX = x - touchDownX;
        diffX = (int) diffX;
        float diffY = y - touchDownY;
        diffY = (int) diffY;
        float heightRatio = PosterSizes.selectedSize.heightRatio;
        float widthRatio = PosterSizes.selectedSize.widthRatio;
        if(Math.abs(diffX)>Math.abs(diffY)){direction = (int) diffX;}else{direction = (int) -diffY;}
        Log.d("POSTER_MAKER", "resizeFromBottomLeft: " + direction);
        if((cropLeft+direction >= imageLeft) && (cropLeft+direction <= cropRight - minCropSize)) {
            // moving the left edge outwards grows the bottom edge downwards
            if((cropBottom-direction >= cropTop + minCropSize) && (cropBottom-direction < imageTop + imageDisplayHeight)) {
                // The horizontal edge moves by step*widthRatio and the vertical edge by
                // step*heightRatio, matching the box's width/height proportion.
                cropLeft = cropLeft + direction*widthRatio;
                cropBottom = cropBottom - direction*heightRatio;
            }
        }
    }

    /**
     * Bottom-right corner. The step is the dominant of dx and dy, so dragging right or down grows
     * the box. Both edge limits are tested with the already scaled step.
     */
    private void resizeFromBottomRight(float x, float y) {

        int direction;
        float diffX = x - touchDownX;
        diffX = (int) diffX;
        float diffY = y - touchDownY;
        diffY = (int) diffY;
        float heightRatio = PosterSizes.selectedSize.heightRatio;
        float widthRatio = PosterSizes.selectedSize.widthRatio;
        // Example: dx = 4, dy = -9. |dy| wins and the step is -9, which shrinks the box even
        // though the finger moved right.
        if(Math.abs(diffX)>Math.abs(diffY)){direction = (int) diffX;}else{direction = (int) diffY;}
        Log.d("POSTER_MAKER", "resizeFromBottomRight: "+direction);
        Log.d("POSTER_MAKER", "Width calculation: If -> " +(cropRight + direction*widthRatio)+ " > "+(cropLeft+minCropSize)+ "   &&  < "+(imageLeft + imageDisplayWidth));
        Log.d("POSTER_MAKER", "Height calculation: If -> "+ (cropBottom + direction*heightRatio) + " < " +(cropTop+minCropSize)+"   &&  < " + (imageTop + imageDisplayHeight));
        if((cropRight + direction*widthRatio >= cropLeft+minCropSize) && (cropRight + direction*widthRatio <= imageLeft + imageDisplayWidth)) {
            Log.d("POSTER_MAKER", "resizeFromBottomRight: X calculation is true");
            if ((cropBottom + direction * heightRatio >= cropTop + minCropSize) && (cropBottom + direction * heightRatio < imageTop + imageDisplayHeight)) {
                Log.d("POSTER_MAKER", "resizeFromBottomRight: Y calculation is true so applying the changes to crop Rect....");
                cropRight = cropRight + direction*widthRatio;
                cropBottom = cropBottom + direction*heightRatio;
            }
        }

    }

    /**
     * Top-left corner. A positive step (right or down) moves both the left and top edges inward,
     * shrinking the box. The limits keep both edges inside the image and at least minCropSize from
     * the opposite edges.
     */
    private void resizeFromTopLeft(float x, float y) {

        int direction;
        float diffX = x - touchDownX;
        diffX = (int) diffX;
        float diffY = y - touchDownY;
        diffY = (int) diffY;
        float heightRatio = PosterSizes.selectedSize.heightRatio;
        float widthRatio = PosterSizes.selectedSize.widthRatio;
        if(Math.abs(diffX)>Math.abs(diffY)){direction = (int) diffX;}else{direction = (int) diffY;}
        Log.d("POSTER_MAKER", "resizeFromTopLeftCorner: "+direction);
        if ((cropLeft + direction >= imageLeft) && (cropLeft + direction <= cropRight - minCropSize)) {
            if ((cropTop + direction >= imageTop) && (cropTop + direction <= cropBottom - minCropSize)) {
                cropLeft = cropLeft + direction*widthRatio;
                cropTop = cropTop + direction*heightRatio;
            }
        }

    }

    /**
     * Top-right corner. The step is dx or -dy, so dragging right or up grows the box by moving the
     * right edge out and the top edge up.
     */
    private void resizeFromTopRight(float x, float y) {
        Log.d("POSTER_MAKER", "resizeFromTopRightCorner: ");
        int direction;
        float diffX = x - touchDownX;
        diffX = (int) diffX;
        float diffY = y - touchDownY;
        diffY = (int) diffY;
        float heightRatio = PosterSizes.selectedSize.heightRatio;
        float widthRatio = PosterSizes.selectedSize.widthRatio;
        if(Math.abs(diffX)>Math.abs(diffY)){direction = (int) diffX;}else{direction = (int) -diffY;}
        if((cropRight + direction >= cropLeft + minCropSize) && (cropRight + direction <= imageLeft + imageDisplayWidth)) {
            // moving the right edge outwards grows the top edge upwards
            if((cropTop - direction >= imageTop) && (cropTop - direction <= cropBottom - minCropSize)) {
                cropRight = cropRight + direction*widthRatio;
                cropTop = cropTop - direction*heightRatio;
            }
        }

    }

    /**
     * Rebuilds the display after a flip or rotation. Quarter turns fit the bitmap with its sides
     * swapped, while other angles reuse computeBaseLayout. The result is then rotated about the
     * view center, and the crop box is reset to its centered default.
     */
    private void applyMatrix(){
        matrix.reset();

        int canvasWidth = this.getMeasuredWidth();
        int canvasHeight = this.getMeasuredHeight();

        // For a quarter turn, the bitmap height is fitted against the view width and the bitmap
        // width against the view height. Example: view 1000x800, bitmap 2000x1000 gives
        // min(1000/1000, 800/2000) = 0.4, so the turned image shows as 400x800 at (300, 0).
        float scaleFactor = Math.min(canvasWidth / (float) bitmap.getHeight(), canvasHeight / (float) bitmap.getWidth());

        if(Math.abs(rotationDegrees) == 90 || Math.abs(rotationDegrees) == 270)
        {
            imageDisplayHeight = bitmap.getWidth()*scaleFactor;
            imageDisplayWidth = bitmap.getHeight()*scaleFactor;

            imageLeft = (getMeasuredWidth()-imageDisplayWidth)/2;
            imageTop = (getMeasuredHeight()-imageDisplayHeight)/2;

            // dx and dy center the unturned scaled bitmap (800x400 in the example, at (100, 200)).
            // Rotating it about the view center then lands it on the bounds computed above.
            float dx = (canvasWidth - imageDisplayHeight) / 2.0F;
            float dy = (canvasHeight - imageDisplayWidth) / 2.0F;

            // For a flip, the bitmap is first translated to the edge that becomes its far side,
            // then scaled negatively about that point. The mirrored image therefore covers the
            // same rectangle as the unflipped one.
            if(flipHorizontal==true)
            {
                if(flipVertical==false)
                {
                    matrix.preTranslate(dx + imageDisplayHeight, dy);
                    matrix.postScale(-scaleFactor, scaleFactor, dx + imageDisplayHeight, dy);
                }
                else
                {
                    matrix.preTranslate(dx + imageDisplayHeight, dy + imageDisplayWidth);
                    matrix.postScale(-scaleFactor, -scaleFactor, dx + imageDisplayHeight, dy + imageDisplayWidth);
                }
            }
            else if(flipVertical==true)
            {
                matrix.preTranslate(dx, dy + imageDisplayWidth);
                matrix.postScale(scaleFactor, -scaleFactor, dx, dy + imageDisplayWidth);
            }
            else
            {
                matrix.preTranslate(dx, dy);
                matrix.postScale(scaleFactor, scaleFactor, dx, dy);
            }


        }
        else
        {
            // 0 and 180 degrees (and ±360) keep the unrotated fit. imageLeft/Top are recomputed
            // here, but they equal what computeBaseLayout already set.
            computeBaseLayout();
            imageLeft = getMeasuredWidth()/2 - imageDisplayWidth/2;
            imageTop = getMeasuredHeight()/2 - imageDisplayHeight/2;
        }



        // The rotation is appended last, so it turns the already fitted and flipped image about
        // the view center.
        matrix.postRotate(this.rotationDegrees, getMeasuredWidth()/2, getMeasuredHeight()/2);


        // Every transform change discards the user's crop box and recenters the default one.
        updateCropRect();
        invalidate();
    }
    /**
     * Fits the unrotated bitmap inside the view with one uniform scale, centers it, and builds the
     * matching matrix with any flips. Example: view 1000x800, bitmap 2000x1000 gives scale
     * min(0.5, 0.8) = 0.5, so the image shows as 1000x500 at (0, 150).
     */
    private void computeBaseLayout(){
        scaleWidth = getMeasuredWidth() / bitmapWidth;
        scaleHeight = getMeasuredHeight() / bitmapHeight;

        float scaleFactor = Math.min(scaleWidth, scaleHeight);
        imageDisplayHeight = bitmapHeight*scaleFactor;
        imageDisplayWidth = bitmapWidth*scaleFactor;
        imageLeft = (getMeasuredWidth()-imageDisplayWidth)/2;
        imageTop = (getMeasuredHeight()-imageDisplayHeight)/2;
        matrix.reset();

        if(flipHorizontal==true)
        {
            if(flipVertical==false)
            {
                matrix.preTranslate(imageLeft + imageDisplayWidth, imageTop);
                matrix.postScale(-scaleFactor, scaleFactor, imageLeft + imageDisplayWidth, imageTop);
            }
            else
            {
                matrix.preTranslate(imageLeft + imageDisplayWidth, imageTop + imageDisplayHeight);
                matrix.postScale(-scaleFactor, -scaleFactor, imageLeft + imageDisplayWidth, imageTop + imageDisplayHeight);
            }
        }
        else if(flipVertical==true)
        {
            matrix.preTranslate(imageLeft, imageTop + imageDisplayHeight);
            matrix.postScale(scaleFactor, -scaleFactor, imageLeft, imageTop + imageDisplayHeight);
        }
        else
        {
            matrix.preTranslate(imageLeft, imageTop);
            matrix.postScale(scaleFactor, scaleFactor, imageLeft, imageTop);
        }

        // If minCropSize is not below the displayed image height, it is reset to dpToPx(20).
        if(minCropSize>=imageDisplayHeight){
            minCropSize = AppUtils.convertDpToPixel(getContext(),20);
        }
    }

    /**
     * The reset at ±360 keeps the angle bounded: from -270 one call gives -360, and the next
     * resets to 0 and then gives -90.
     */
    public void rotateLeft(){
        if(Math.abs(rotationDegrees) == 360){
            rotationDegrees = 0;
        }
        rotationDegrees -= 90;
        applyMatrix();
    }

    /**
     * Builds the final bitmap. The source is flipped and rotated at full resolution, then the crop
     * box is mapped from screen to bitmap pixels and cut out. Afterwards the crop fields hold
     * bitmap-space values instead of view positions.
     */
    public Bitmap getCroppedBitmap() {
        // Makes the box relative to the displayed image's top-left corner.
        cropTop = cropTop - imageTop;
        cropBottom = cropBottom - imageTop;
        cropLeft = cropLeft - imageLeft;
        cropRight = cropRight - imageLeft;
        Matrix matrix = new Matrix();

        if(flipHorizontal==true)
        {
            if(flipVertical==false)
            {
                matrix.preTranslate(bitmap.getWidth(), 0);
                matrix.postScale(-1, 1);
            }
            else
            {
                matrix.preTranslate(bitmap.getWidth(), bitmap.getHeight());
                matrix.postScale(-1, -1);
            }
        }
        else if(flipVertical==true)
        {
            matrix.preTranslate(0, bitmap.getHeight());
            matrix.postScale(1, -1);
        }

        // Bitmap.createBitmap sizes its result to the transformed bounds, so the pivot only
        // affects orientation, not where the pixels land.
        matrix.postRotate(this.rotationDegrees, getMeasuredWidth() >> 1, getMeasuredHeight() >> 1);
        Bitmap resultBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        // Uses the same scale the display used, with the bitmap sides swapped for quarter turns,
        // so dividing by it converts display pixels to bitmap pixels.
        float scaleFactor = 0;
        if(Math.abs(rotationDegrees) == 90 || Math.abs(rotationDegrees) == 270)
        {
            scaleFactor = Math.min((float)this.getMeasuredWidth()/bitmap.getHeight(),(float)this.getMeasuredHeight()/bitmap.getWidth());
        }
        else
        {
            scaleFactor = Math.min((float)this.getMeasuredWidth()/bitmap.getWidth(),(float)this.getMeasuredHeight()/bitmap.getHeight());
        }
        // Right and bottom are saved before left and top are overwritten, so each can be scaled on
        // its own for croppedImageInfo.
        float saveRight = cropRight;
        float saveBottom = cropBottom;

        // map the on-screen crop rect to bitmap coordinates
        float cropWidth = (cropRight - cropLeft)/scaleFactor;
        float cropHeight = (cropBottom - cropTop)/scaleFactor;
        // Example: scale 0.4 and a box spanning 100..500 after the offset becomes 250..1250 in
        // bitmap pixels, a width of 1000.
        cropLeft = cropLeft/scaleFactor;
        cropTop = cropTop/scaleFactor;
        // The crop edges in bitmap pixels are stored in contrast (left), saturation (top), hue
        // (right) and opacity (bottom).
        croppedImageInfo.contrast = cropLeft;
        croppedImageInfo.saturation = cropTop;
        croppedImageInfo.hue = saveRight/scaleFactor;
        croppedImageInfo.opacity = saveBottom/scaleFactor;


        // Only a box lying fully inside the transformed bitmap is cut. Otherwise the whole flipped
        // and rotated bitmap is returned uncropped.
        if(cropLeft >= 0 && cropTop >= 0 && cropWidth <= resultBitmap.getWidth()-cropLeft && cropHeight <= resultBitmap.getHeight()-cropTop) {
            resultBitmap = Bitmap.createBitmap(resultBitmap,(int)(cropLeft),(int)(cropTop),(int)(cropWidth),(int)(cropHeight));
        }
        return resultBitmap;
    }

    /**
     * Adds the transform state to the settings filled by getCroppedBitmap: flipHorizontal goes in
     * locked, flipVertical in visible and rotationDegrees in brightness. The crop values are only
     * current after getCroppedBitmap has run.
     */
    public EffectSettings getCroppedImageInfo()
    {
        croppedImageInfo.locked = flipHorizontal;
        croppedImageInfo.visible = flipVertical;
        croppedImageInfo.brightness = rotationDegrees;
        return croppedImageInfo;
    }

    /**
     * Mirrors rotateLeft: from 270 one call gives 360, and the next resets to 0 and then gives 90.
     */
    public void rotateRight(){
        if(Math.abs(rotationDegrees) == 360){
            rotationDegrees = 0;
        }
        rotationDegrees += 90;
        applyMatrix();
    }
    /**
     * Keeps the current top-left corner and resizes the box from minCropSize and the current
     * PosterSizes.selectedSize ratios. Call it after the selected size changes.
     */
    public void refreshCropRect() {
        PosterInfo ps = PosterSizes.selectedSize;

        cropRight = cropLeft + minCropSize/ps.heightRatio;
        cropBottom = cropTop + minCropSize/ps.widthRatio;
        cropRectF = new RectF(cropLeft, cropTop, cropRight, cropBottom);
        invalidate();
    }
    /**
     * Each flip toggles its flag and rebuilds the layout, which also resets the crop box.
     */
    public void toggleFlipHorizontal(){
        flipHorizontal = !flipHorizontal;
        applyMatrix();
    }

    public void toggleFlipVertical(){
        flipVertical = !flipVertical;
        applyMatrix();
    }

    @Override
    protected void onAttachedToWindow() {
        // The view handles its own touches only while attached.
        setOnTouchListener(this);
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setOnTouchListener(null);
        // The bitmap passed to the constructor is recycled here, so the caller must not use it
        // after detach. onDraw checks for a recycled bitmap before drawing.
        bitmap.recycle();
        bitmap = null;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        if(bitmap != null && !bitmap.isRecycled()){
            int canvasWidth = this.getMeasuredWidth();
            int canvasHeight = this.getMeasuredHeight();

            // Drawn through the matrix built by computeBaseLayout or applyMatrix.
            canvas.drawBitmap(bitmap, matrix, null);
            paint.setStyle(Style.STROKE);
            paint.setStrokeWidth(5.0f);
            paint.setColor(0xffb0b0b0);
            canvas.drawRect(cropRectF, paint);

            // Thirds of the box height and width, used for the two-by-two grid lines.
            float horizontalLines = (cropBottom - cropTop)/3.0f;
            float verticalLines = (cropRight - cropLeft)/3.0f;

            paint.setStrokeWidth(2.0f);
            canvas.drawLine(cropLeft, cropTop + horizontalLines, cropRight, cropTop + horizontalLines, paint);
            canvas.drawLine(cropLeft, cropTop + horizontalLines*2, cropRight, cropTop + horizontalLines*2, paint);
            canvas.drawLine(cropLeft + verticalLines, cropTop, cropLeft + verticalLines, cropBottom, paint);
            canvas.drawLine(cropLeft + verticalLines*2, cropTop, cropLeft + verticalLines*2, cropBottom, paint);

            paint.setStyle(Style.FILL);
            paint.setColor(0x66000000);
            paint.setStrokeWidth(0f);
            // The four dimming rectangles tile everything outside the box without overlap. They
            // are a full-width band above, a strip left of the box from its top down, a band below
            // from the box's left edge, and a strip right of the box between its top and bottom.
            // The shade is therefore even.
            canvas.drawRect(0, 0, canvasWidth, cropTop, paint);
            canvas.drawRect(0, cropTop, cropLeft, canvasHeight, paint);
            canvas.drawRect(cropLeft, cropBottom, canvasWidth, canvasHeight, paint);
            canvas.drawRect(cropRight, cropTop, canvasWidth, cropBottom, paint);

            // Each corner marker is offset by 40% or 60% of its width so it straddles its corner.
            // The width is used for both axes.
            canvas.drawBitmap(cornerCircle, cropLeft - (int)(cornerCircle.getWidth() * 0.4), cropTop - (int)(cornerCircle.getWidth() * 0.4), null);
            canvas.drawBitmap(cornerCircle, cropRight - (int)(cornerCircle.getWidth() * 0.6), cropTop - (int)(cornerCircle.getWidth() * 0.4), null);
            canvas.drawBitmap(cornerCircle, cropLeft - (int)(cornerCircle.getWidth() * 0.4), cropBottom - (int)(cornerCircle.getWidth() * 0.6), null);
            canvas.drawBitmap(cornerCircle, cropRight - (int)(cornerCircle.getWidth() * 0.6), cropBottom - (int)(cornerCircle.getWidth() * 0.6), null);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // After sizing, the fit with the current flips and rotation and the default crop box are
        // rebuilt. Every measure pass therefore recenters the crop box.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        applyMatrix();

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float touchX = event.getX();
        float touchY = event.getY();

        // On press the touch is classified once. A point beyond touchMargin inside the left, right
        // and top edges starts a drag, and a point within touchMargin of a corner arms that
        // corner. The inside and corner zones never overlap horizontally, so a press cannot both
        // drag and resize.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if(touchX > cropLeft + touchMargin && touchX < cropRight - touchMargin && touchY > cropTop  +touchMargin && touchY < cropBottom + touchMargin ){
                isDragging = true;
                touchDownX = event.getX();
                touchDownY = event.getY();
            }else{
                isDragging = false;
            }
            Log.d("POSTER_MAKER", "onTouch: isInside : "+isDragging);
            // Corner zone: a square of side 2*touchMargin centered on the corner.
            if(touchX >= cropLeft - touchMargin && touchX <= cropLeft + touchMargin && touchY >= cropTop - touchMargin && touchY <= cropTop + touchMargin) {
                touchDownX = event.getX();
                touchDownY = event.getY();
                canResizeLeftTop = true;
            } else{
                canResizeLeftTop = false;
            }
            Log.d("POSTER_MAKER", "onTouch: canResizeFromLeftTop : "+canResizeLeftTop);
            if(touchX >= cropRight - touchMargin && touchX <= cropRight + touchMargin && touchY >= cropTop - touchMargin && touchY <= cropTop + touchMargin) {
                touchDownX = event.getX();
                touchDownY = event.getY();
                canResizeRightTop = true;
            } else{
                canResizeRightTop = false;
            }
            Log.d("POSTER_MAKER", "onTouch: canResizeFromRightTop : "+canResizeRightTop);
            if(touchX >= cropRight - touchMargin && touchX <= cropRight + touchMargin && touchY >= cropBottom - touchMargin && touchY <= cropBottom + touchMargin) {
                touchDownX = event.getX();
                touchDownY = event.getY();
                canResizeRightBottom = true;
            } else{
                canResizeRightBottom = false;
            }
            Log.d("POSTER_MAKER", "onTouch: canResizeFromRightBottom : "+canResizeRightBottom);
            if(touchX >= cropLeft - touchMargin && touchX <= cropLeft + touchMargin && touchY >= cropBottom - touchMargin && touchY <= cropBottom + touchMargin) {
                touchDownX = event.getX();
                touchDownY = event.getY();
                canResizeLeftBottom = true;
            } else{
                canResizeLeftBottom = false;
            }
            Log.d("POSTER_MAKER", "onTouch: canResizeFromLeftBottom : "+canResizeLeftBottom);
        }

        // Deltas are measured from the previous event, because touchDownX/Y are moved to the
        // current point at the end of each move.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if(isDragging){
                float dx = touchX - touchDownX;
                float dy = touchY - touchDownY;
                // Each axis is clamped on its own, so a drag that would push the box past the
                // image's right edge still moves it vertically.
                if((cropLeft+dx >= imageLeft)&&((cropRight+dx <= imageLeft+imageDisplayWidth))) {
                    cropLeft = cropLeft + dx;
                    cropRight = cropRight + dx;
                }
                if((cropTop+dy >= imageTop)&&((cropBottom+dy <= imageTop+imageDisplayHeight))) {
                    cropTop = cropTop + dy;
                    cropBottom = cropBottom + dy;
                }

            }
            // If overlapping corner zones armed several corners on a very small box, only the
            // first in this order is applied.
            if(canResizeLeftTop){
                resizeFromTopLeft(touchX,touchY);
            } else if(canResizeRightBottom){
                resizeFromBottomRight(touchX,touchY);
            } else if(canResizeRightTop){
                resizeFromTopRight(touchX,touchY);
            } else if(canResizeLeftBottom){
                resizeFromBottomLeft(touchX,touchY);
            }

            // A resize steps by whole pixels, so the part of a move below a pixel is kept for the
            // next event.
            touchDownX = isDragging ? touchX : touchDownX + (int) (touchX - touchDownX);
            touchDownY = isDragging ? touchY : touchDownY + (int) (touchY - touchDownY);
            // onDraw's outline uses cropRectF while the grid and shading use the float fields, so
            // both must be updated together.
            cropRectF = new RectF(cropLeft, cropTop, cropRight, cropBottom);
        }
        // Release clears every mode so the next press starts fresh.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            isDragging = false;
            canResizeRightBottom = false;
            canResizeLeftBottom = false;
            canResizeRightTop = false;
            canResizeLeftTop = false;
        }

        invalidate();

        // Always consumes the event so that later move and up events keep arriving.
        return true;
    }

}
