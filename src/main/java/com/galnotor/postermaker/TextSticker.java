/*
 * Draws a text item on a poster canvas. The item can have a solid colour or a gradient shader, a
 * shadow, alpha, a font, an alignment and an optional bend along an arc. When selected, it also
 * gets a frame and three corner icons. The constructor sizes the text from the selected poster
 * scale and places its centre inside the given area. The setters store style on the shared Paint;
 * each draw copies that Paint into a TextPaint, rebuilds the StaticLayout, recomputes the four
 * rotated corners through updateBounds and then renders. The corners, layout and hit area
 * therefore reflect the last draw, and copy clones the styling onto a new item shifted by 10dp.
 */
package com.galnotor.postermaker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.galnotor.postermaker.drawables.GradientSettings;
import com.galnotor.postermaker.assets.AppUtils;
import com.galnotor.postermaker.assets.AssetCatalog;
import com.galnotor.postermaker.assets.BitmapUtils;
import com.galnotor.postermaker.testing.PosterSizes;

import java.util.Random;

public class TextSticker extends BaseItem {

    /**
     * Applied after the colour in draw, so it replaces the colour's own alpha channel; 255 is
     * fully opaque.
     */
    private int alpha = 255;
    private int color , shadowColor;
    private float shadowRadius =0, textSize;
    private float outlineWidth;
    // Angle in degrees of the arc the text is bent along, upward when positive; 0 draws it straight
    private float curve;
    /**
     * Rebuilt from paint on every drawMultilineText call; the StaticLayout and drawTextOnPath both
     * draw with it.
     */
    private TextPaint textPaint;
    private String text;
    private Layout.Alignment alignment;
    /**
     * Null until the first draw, because only drawMultilineText builds it; hitTest reads its size.
     */
    private StaticLayout layout;
    /**
     * -1 means no catalogue typeface; setFontName consults it only when fontName is null.
     */
    private int typefaceIndex = -1;
    private String fontName;
    private int colorIndex = -1;
    /**
     * Holds the style state that the setters write and that draw hands on to drawMultilineText.
     */
    private Paint paint;
    private Context context;
    private int scaleIconRes;
    private int deleteIconRes;
    private int rotateIconRes;



    /** @param width width of the area the text is placed in
     *  @param height height of the area the text is placed in
     *  @param context context used for resources and assets
     */
    public TextSticker(String text, int width, int height, Context  context) {
        super(context);
        this.context = context;
        scaleIconRes = R.drawable.icon_scale;
        deleteIconRes = R.drawable.icon_delete;
        rotateIconRes = R.drawable.icon_rotate;

        Random rand = new Random();

        this.textPaint = new TextPaint();
        this.alignment = Layout.Alignment.ALIGN_NORMAL;
        paint = new Paint();
        // The dp amount is 10 divided by the selected scale, so scale 2 asks for 5dp; the pixel
        // result is then doubled.
        textSize = AppUtils.convertDpToPixel(context,10f/PosterSizes.selectedSize.scale)*2;

        this.text = text;
        // The size must be on the paint before the measureText calls below, which position the
        // centre.
        this.paint.setTextSize(textSize);
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);

        // When the text is wider than the area, centerX is not centred: a random amount below 40dp
        // plus half the text width is added to the inherited value.
        if (width < (int)paint.measureText(text)){
            centerX += rand.nextInt((int) AppUtils.convertDpToPixel(context,40)) + paint.measureText(text)/2f;
        }else {
            int space = Math.abs(width - (int) paint.measureText(text));
            if (space <= 0){
                space = 1;
            }
            // Half the leftover space plus half the text, e.g. width 500 with text 300 gives
            // centerX 100 + 150 = 250, the middle of the area.
            centerX = (space >> 1) + paint.measureText(text) / 2f;
        }


        // Random.nextInt throws for a bound of zero or less, so a non-positive height uses
        // nextInt(1), which always returns 0.
        if (height < (int)paint.getTextSize()){
            centerY += (height <= 0)? rand.nextInt(1) : rand.nextInt(height);
        }else {
            int space = Math.abs(height - (int) paint.getTextSize());
            if (space <= 0){
                space = 1;
            }
            // Centres vertically; for example, height 400 and text size 60 give space 340 and
            // centerY 170 + 30 = 200.
            centerY =  (space >> 1) + paint.getTextSize() / 2f;
        }


        this.color = Color.BLACK;
       // Set to 5dp divided by the poster scale and carried over by copy.
       this.outlineWidth = AppUtils.convertDpToPixel(context,5)/PosterSizes.selectedSize.scale;
    }

    /**
     * Sizes the layout to the widest line, publishes that box to updateBounds, then draws the text
     * rotated about the centre, either wrapped or bent on an arc.
     */
    private void drawMultilineText(Canvas canvas, Path path, String text, Paint textPaint) {
        String[] lines = text.split("\n");
        float textW = 0f;

        for (String line : lines) {
            float w = textPaint.measureText(line);
            textW = Math.max(textW, w);
        }

        // Caps the box at the canvas width; for example, a 1500px line on a 1080px canvas makes
        // the StaticLayout wrap at 1080.
        if (!(textW<canvas.getWidth())){
            textW =  canvas.getWidth();
        }

        // Copies size, colour, shader, shadow and typeface so the layout matches the style set on
        // paint.
        this.textPaint.set(textPaint);
        int textWidth = (int) textW;
        layout = new StaticLayout(text, this.textPaint, textWidth, alignment, 1f, 0f, false);
        // Called on every draw, so the corners that the selection frame and icons use follow the
        // current text and rotation.
        updateBounds(textWidth, layout.getHeight());

        canvas.save();
        // Rotate first, then translate, so the box's top-left moves into place within the rotated
        // frame and the rotation pivots on the centre.
        canvas.rotate(rotation, centerX, centerY);
        canvas.translate(centerX - textW / 2f, centerY - layout.getHeight() / 2f);
        // A curved text is drawn as one line on an arc as long as that line, whose middle touches
        // the middle of the straight text's box.
        if (curve != 0) {
            String line = text.replace('\n', ' ');
            // Arc length equals radius times angle, so the arc is as long as the line; for
            // example, a 300px line with curve 90 gives radius 300 / 1.571 ≈ 191.
            float radius = (float) (this.textPaint.measureText(line) / Math.toRadians(Math.abs(curve)));
            // For positive curve the circle's top sits at the box's middle height; for negative
            // curve its bottom does, because top moves up by the diameter.
            float top = layout.getHeight() / 2f - (curve > 0 ? 0 : 2 * radius);
            Path arc = new Path();
            // Angles run clockwise from the positive x axis, so 270 is the circle's top and 90 its
            // bottom. Starting half the sweep before that point centres the text on it, and a
            // negative sweep keeps left-to-right reading along the bottom.
            arc.addArc(new RectF(textW / 2f - radius, top, textW / 2f + radius, top + 2 * radius), (curve > 0 ? 270 : 90) - curve / 2, curve);
            canvas.drawTextOnPath(line, arc, 0, 0, this.textPaint);
        } else {
            layout.draw(canvas);
        }
        // Undoes the rotation and translation so the frame and icons in draw use absolute corner
        // coordinates.
        canvas.restore();
    }

    @Override
    void applyScale(float scale) {
        // Goes through setTextSize, so scaling below the minimum size is ignored.
        setTextSize(scale*baseSize);
    }

    /**
     * Recomputes the four rotated corner points around the center for the given size.
     * @param width Text width
     * @param height Text height
     */
    public void updateBounds(int width, int height) {

        // Every corner starts at the centre and is then pushed out by half the diagonal along its
        // rotated angle.
        topLeftX = centerX; topLeftY = centerY;
        topRightX = centerX; topRightY = centerY;
        bottomRightX = centerX; bottomRightY = centerY;
        bottomLeftX = centerX; bottomLeftY = centerY;


        // width and height are ints, so these halves truncate; 201 gives 100.
        float hW = width/2;
        float hH = height/2;
        // Angle between the vertical and the top-right diagonal; a zero height makes hW/hH
        // infinite and the angle 90.
        double alpha = Math.atan(hW / hH) * 180f / Math.PI;
        // For example, 200 by 100 gives alpha 63.43, halfDiagonal (int)223.6 >> 1 = 111, and
        // top-right at rotation 0 lands near centerX+99, centerY-50. The factor -0.017453293 below
        // is minus pi over 180, turning degrees to radians.
        int halfDiagonal = (int) (Math.sqrt((width*width) + (height*height))) >> 1;

        // Update top-right
        topRightX -= (float) (Math.sin((rotation + alpha)*-0.017453293) * halfDiagonal);
        topRightY -= (float) (Math.cos((rotation + alpha)*-0.017453293) * halfDiagonal);

        // Update bottom-left
        bottomLeftX -= (float) (Math.sin((rotation + alpha + 180)*-0.017453293) * halfDiagonal);
        bottomLeftY -= (float) (Math.cos((rotation + alpha + 180)*-0.017453293) * halfDiagonal);

        // Complement of alpha, used for the other two corners so that all four sit at 90-degree
        // steps around the centre.
        double beta = Math.atan(hH / hW) * 180f / Math.PI;

        // Update bottom-right
        bottomRightX -= (float) (Math.sin((rotation + beta + 90)*-0.017453293) * halfDiagonal);
        bottomRightY -= (float) (Math.cos((rotation + beta + 90)*-0.017453293) * halfDiagonal);

        // Update top-left
        topLeftX -= (float) (Math.sin((rotation + beta + 270)*-0.017453293) * halfDiagonal);
        topLeftY -= (float) (Math.cos((rotation + beta + 270)*-0.017453293) * halfDiagonal);


    }

    public void draw(Canvas canvas, Context context) {
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        Path textPath = new Path();
        textPath.moveTo(bottomLeftX,bottomLeftY);
        textPath.lineTo(bottomRightX,bottomRightY);
        // Zero offsets put the shadow evenly around the glyphs; radius 0 draws no shadow.
        paint.setShadowLayer(shadowRadius,0,0, shadowColor);
        paint.setColor(color);
        // Must follow setColor, which would otherwise reset the alpha to that of the colour.
        paint.setAlpha(alpha);
        // Runs before the selection frame because it refreshes the corner fields that the frame
        // uses.
        drawMultilineText(canvas,textPath,text,paint);
        if (selected==true){
            // The shared paint is switched to outline mode for the frame and switched back at the
            // end.
            paint.setStyle(Paint.Style.STROKE);
            // Draw the selection border around the text
            textPath.reset();
            textPath.moveTo(topLeftX, topLeftY);
            textPath.lineTo(topRightX, topRightY);
            textPath.lineTo(bottomRightX, bottomRightY);
            textPath.lineTo(bottomLeftX, bottomLeftY);
            textPath.lineTo(topLeftX, topLeftY);
            paint.setColor(0xffaf21ef);
            canvas.drawPath(textPath, paint);

            // The three icons are turned into bitmaps on every draw of a selected item.
            Bitmap deleteBitmap = BitmapUtils.getBitmapFromDrawable(context,deleteIconRes);
            Bitmap scaleBitmap = BitmapUtils.getBitmapFromDrawable(context,scaleIconRes);
            Bitmap rotateBitmap = BitmapUtils.getBitmapFromDrawable(context,rotateIconRes);

            Matrix matrix = new Matrix();
            // Centres the icon on the corner, turns it with the item, then scales it by 1/scale
            // about that same corner so it stays centred there.
            matrix.preTranslate(topLeftX-(deleteBitmap.getWidth()>>1),topLeftY-(deleteBitmap.getHeight()>>1));
            matrix.postRotate(rotation,topLeftX,topLeftY);
            float scale = PosterSizes.selectedSize.scale;
            matrix.postScale(1/scale,1/scale,topLeftX,topLeftY);
            canvas.drawBitmap(deleteBitmap,matrix,null);
            matrix.reset();


            // The top-right corner shows the rotate icon and the bottom-right the scale icon.
            matrix.preTranslate(topRightX-(scaleBitmap.getWidth()>>1),topRightY-(scaleBitmap.getHeight()>>1));
           matrix.postRotate(rotation,topRightX,topRightY);
            matrix.postScale(1/scale,1/scale,topRightX,topRightY);
            canvas.drawBitmap(rotateBitmap,matrix,null);
            matrix.reset();

            matrix.preTranslate(bottomRightX-(rotateBitmap.getWidth()>>1),bottomRightY-(rotateBitmap.getHeight()>>1));
            matrix.postRotate(rotation,bottomRightX,bottomRightY);
            matrix.postScale(1/scale,1/scale,bottomRightX,bottomRightY);
            canvas.drawBitmap(scaleBitmap,matrix,null);
            // Leaves the paint filled for the next text draw, since the stroke style set above
            // persists on the shared paint.
            paint.setStyle(Paint.Style.FILL_AND_STROKE);

        }

    }
    public TextSticker copy()
    {
        // The constructor's placement is overwritten just below; the new item's centre is 10dp
        // right of and below this one.
        TextSticker another = new TextSticker(text, (int)parentWidth,(int)parentHeight,context);
        another.centerX = centerX + AppUtils.convertDpToPixel(context,10);
        another.centerY = centerY + AppUtils.convertDpToPixel(context,10);
        another.rotation = this.rotation;
        another.outlineWidth = this.outlineWidth;
        another.color = this.color;
        another.shadowColor = this.shadowColor;
        another.alpha = this.alpha;
        another.shadowRadius = this.shadowRadius;
        // Assigned directly, so the setTextSize minimum is not applied to the copy.
        another.textSize = this.textSize;
        another.curve = this.curve;
        another.alignment = this.alignment;
        // Must be set before setFontName, which falls back to this index when fontName is null.
        another.typefaceIndex = this.typefaceIndex;
        another.colorIndex = this.colorIndex;
        another.fontName = this.fontName;
        another.setFontName(fontName);
        // Runs last so that a non-null gradient overrides the copied colour with -2 and builds the
        // copy's own shader. The GradientSettings object itself is shared by reference.
        another.setGradient(gradientSettings);
        return another;
    }

    public int getColor() {
        return color;
    }
    public int getColorIndex(){return colorIndex;}

    public int getTypefaceIndex() {
        return typefaceIndex;
    }
    public  String getFontName(){return fontName;}

    /**
     * Builds a shader over a box as wide as the single-line text and as tall as textSize. Type 0
     * is linear, 1 radial and 2 sweep; any other type returns null. MIRROR repeats the ramp beyond
     * the box.
     */
    public Shader createShader()
    {
        paint.setTextSize(textSize);
        float w = paint.measureText(text);

        LinearGradient linearGradient = null;
        Shader gradient = null;
        switch (gradientSettings.gradientType)
        {
            case 0: // linear
                // Enum valueOf throws IllegalArgumentException for a name that is not an
                // Orientation constant.
                GradientDrawable.Orientation orientation = GradientDrawable.Orientation.valueOf(gradientSettings.orientation);
                if (orientation == GradientDrawable.Orientation.TOP_BOTTOM)
                    linearGradient = new LinearGradient(0, 0, 0, textSize, gradientSettings.colors, null, Shader.TileMode.MIRROR);
                else if (orientation == GradientDrawable.Orientation.BOTTOM_TOP)
                    linearGradient = new LinearGradient(0, textSize, 0, 0, gradientSettings.colors, null, Shader.TileMode.MIRROR);
                else if (orientation == GradientDrawable.Orientation.RIGHT_LEFT)
                    linearGradient = new LinearGradient(w, 0, 0, 0, gradientSettings.colors, null, Shader.TileMode.MIRROR);
                else if (orientation == GradientDrawable.Orientation.LEFT_RIGHT)
                    linearGradient = new LinearGradient(0, 0, w, 0, gradientSettings.colors, null, Shader.TileMode.MIRROR);
                else if (orientation == GradientDrawable.Orientation.BL_TR)
                    linearGradient = new LinearGradient(0, textSize, w, 0, gradientSettings.colors, null, Shader.TileMode.MIRROR);
                else if (orientation == GradientDrawable.Orientation.TL_BR)
                    linearGradient = new LinearGradient(0, 0, w, textSize, gradientSettings.colors, null, Shader.TileMode.MIRROR);
                else if (orientation == GradientDrawable.Orientation.TR_BL)
                    linearGradient = new LinearGradient(w, 0, 0, textSize, gradientSettings.colors, null, Shader.TileMode.MIRROR);
                else if (orientation == GradientDrawable.Orientation.BR_TL)
                    linearGradient = new LinearGradient(w, textSize, 0, 0, gradientSettings.colors, null, Shader.TileMode.MIRROR);

                // An orientation that none of the branches match leaves this null, so no shader is
                // set.
                gradient = linearGradient;
                break;
            case 1: // radial
                // Centre and radius are fractions of the box; for example, a 300px width, text
                // size 40, centre 0.5/0.5 and radius 0.5 give a centre at (150, 20) and radius
                // 150.
                gradient = new RadialGradient(w*gradientSettings.centerX,textSize*gradientSettings.centerY,w*gradientSettings.radius,gradientSettings.colors,null, Shader.TileMode.MIRROR);
                break;
            case 2: // sweep
                // The null positions spread the colours evenly around the sweep centre.
                gradient = new SweepGradient(w*gradientSettings.centerX,textSize*gradientSettings.centerY, gradientSettings.colors,null);
                break;
        }
        return gradient;
    }

    public int getAlpha() {
        return alpha;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public float getShadowRadius() {
        return shadowRadius;
    }

    public float getTextSize() {
        return textSize;
    }

    public String getText() {
        return text;
    }

    /**
     * Inverse of setAlignment: 1 normal, 2 centre, 3 opposite.
     */
    public int getAlignment() {
        int align;
        if(alignment == Layout.Alignment.ALIGN_CENTER)
            align = 2;
        else  if(alignment == Layout.Alignment.ALIGN_OPPOSITE)
            align = 3;
        else
            align = 1;
        return align;
    }

    public boolean hitTest(float x, float y) {
        // Uses the layout from the last draw, so the hit area lags any change made since, and at
        // least one draw must happen first.
        int w = layout.getWidth();
        int h = layout.getHeight();
        // Half the scale icon's width after the 1/scale shrink that draw applies, so touches on
        // the corner icons still count.
        float borderOffset = BitmapUtils.getBitmapFromDrawable(context,scaleIconRes).getWidth()/(PosterSizes.selectedSize.scale*2f);
        // Compared against textCornerAreaSum, so the threshold is an area-like product of the
        // padded sides rather than a length.
        double maxArea = (w+2+borderOffset)* (h+2+borderOffset);
        return textCornerAreaSum(x,y) <= maxArea;
    }

    /**
     * A null argument returns before touching colour or the paint's shader; setColor is the method
     * that clears the shader.
     */
    public void setGradient(GradientSettings g)
    {
        gradientSettings = g;
        if (g==null)
            return;
        // getColor reports -2 while a gradient is set.
        color = -2;
        paint.setShader(createShader());
    }

    public void setColor(int color) {
        this.color = color;
        // Removes any gradient shader so the solid colour shows, and drops the settings so copy
        // will not restore it.
        paint.setShader(null);
        gradientSettings = null ;
    }
    public void setColorIndex(int colorIndex){this.colorIndex = colorIndex;}

    public void setTypefaceIndex(int typefaceIndex) {
        this.typefaceIndex = typefaceIndex;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    public void setShadowRadius(float shadowRadius) {
        this.shadowRadius = shadowRadius;
        // Clamps to 0..20; 35 becomes 20 and -3 becomes 0.
        if(this.shadowRadius> 20 )  {
            this.shadowRadius = 20f;
        }else if( this.shadowRadius<0){
            this.shadowRadius = 0;
        }
    }

    public void setTextSize(float textSize) {
        // Sizes below 1.5% of the parent width are ignored and the old size kept; a 1000px parent
        // needs at least 15.
        if (textSize >= parentWidth * 0.015f) {
            this.textSize = textSize;
        }
    }

    public void setText(String text) {
        // The layout picks this up on the next draw, but an existing gradient shader keeps the
        // width measured when setGradient ran.
        this.text = text;
    }

    public float getCurve() {
        return curve;
    }

    public void setCurve(float curve) {
        // No limit is applied; the sign picks the bend direction and 0 restores plain wrapped
        // drawing.
        this.curve = curve;
    }

     /**
      * Values other than 2 and 3 give ALIGN_NORMAL.
      */
     public void setAlignment(int align) {

        Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
        if(align==2)
            alignment = Layout.Alignment.ALIGN_CENTER;
        else  if(align ==3)
            alignment = Layout.Alignment.ALIGN_OPPOSITE;
        this.alignment = alignment;
    }
    public void setFontName(String fontName)
    {
        this.fontName = fontName;
            // A font name takes precedence. If loading it throws, the code goes straight to the
            // default typeface without trying typefaceIndex.
            if (fontName!=null) {
                try {
                    // A new Typeface is created from the assets on each call.
                    Typeface typeface = Typeface.createFromAsset(context.getAssets(), "ss_fonts/" + fontName);
                    paint.setTypeface(typeface);
                    return;
                } catch (Exception e){
                    // fall back to the default typeface
                }
            }else if(typefaceIndex>=0&&typefaceIndex<AssetCatalog.typefaces.length) {
                paint.setTypeface(AssetCatalog.typefaces[typefaceIndex]);
                return;
            }
            // A null typeface makes the paint use the platform default.
            paint.setTypeface(null);

    }
    @Override
    public float getWidth() {
        // Measures the whole string as one run and truncates it to a whole pixel.
        return   (int)paint.measureText(text);
    }

    @Override
    public float getHeight() {
        // One text-size tall, truncated, regardless of how many lines the text has.
        return   (int)paint.getTextSize();
    }
}
