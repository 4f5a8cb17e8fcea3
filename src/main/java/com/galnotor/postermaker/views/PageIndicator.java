/*
 * Draws a page indicator, either as "current / total" text or as a row of dot bitmaps with the
 * current page filled. The mode flag is fixed in the constructor, and init derives pageCount from
 * the static AssetCatalog arrays once, so later changes to those arrays are not picked up. Callers
 * move the highlight through setCurrentPage, which stores the index and redraws. onMeasure sizes
 * the view to the row of dots.
 */
package com.galnotor.postermaker.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.galnotor.postermaker.R;
import com.galnotor.postermaker.assets.AppUtils;
import com.galnotor.postermaker.assets.AssetCatalog;

public class PageIndicator extends View{
    private Bitmap fillBitmap;
    private Bitmap emptyBitmap;
    private Paint textPaint;
    private Rect dotRect = null;
    private int currentPage = 0;
    private int dotHalfWidth = 0;
    private int dotGap = 0;
    private int pageCount = 0;

    public int getCurrentPage() {
        return currentPage;
    }

    boolean textMode;

    public PageIndicator(Context context, boolean textMode) {
        super(context);
        this.textMode = textMode;
        init();
    }
    private void init(){
        textPaint = new Paint();
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(AppUtils.spToPx(getContext(),15));

        if(textMode){
            // Ceiling division of the combined sticker count by 12 per page: 25 stickers gives 25
            // % 12 = 1, so 25 / 12 + 1 = 3 pages, while 24 gives exactly 2. With no stickers
            // pageCount is 0 and the text reads "1 / 0".
            pageCount = (AssetCatalog.lateHolidayStickerIds.length + AssetCatalog.lateSaleStickerIds.length + AssetCatalog.mixedStickerIds.length) % 12 == 0 ? (AssetCatalog.lateHolidayStickerIds.length + AssetCatalog.lateSaleStickerIds.length + AssetCatalog.mixedStickerIds.length) / 12 : ((AssetCatalog.lateHolidayStickerIds.length + AssetCatalog.lateSaleStickerIds.length + AssetCatalog.mixedStickerIds.length) / 12) + 1;
        }else{
            // In dot mode there is one dot per emptyIds entry.
            pageCount = AssetCatalog.emptyIds.length;
        }

        fillBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.dot_main_fill);
        emptyBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.dot_main_empty);
        dotRect = new Rect();

        // Both the dot half-width and the gap are 3.5dp, so each dot is 7dp wide with 3.5dp
        // between dots.
        dotHalfWidth = (int) AppUtils.convertDpToPixel(getContext(),3.5f);
        dotGap = (int) AppUtils.convertDpToPixel(getContext(),3.5f);

    }
    @Override
    protected void onDraw(Canvas canvas){
        super.onDraw(canvas);

        if (isInEditMode()) {
            canvas.drawColor(0xff0000);
            return;
        }

        if (textMode) {
            int centerX = canvas.getWidth()/2;
            // The baseline is placed so the text's vertical midpoint lands on the view's middle.
            // Ascent is negative, so subtracting half of descent plus ascent shifts the baseline
            // down.
            int centerY = (int) (canvas.getHeight()/2 - (textPaint.descent()+textPaint.ascent())/2);
            // currentPage is zero-based, so it is shown plus one.
            String text = (currentPage+1)+" / "+pageCount;
            canvas.drawText(text, centerX - textPaint.measureText(text)/2,centerY, textPaint);
        }
        else {
            int nextCenterX = dotHalfWidth;
            for (int i = 0; i < pageCount; i++) {
                // Each dot fills the full view height. With a half-width of 7px and a gap of 7px,
                // dot centers sit at 7, 28 and 49.
                dotRect.set(nextCenterX - dotHalfWidth, 0, nextCenterX + dotHalfWidth, getHeight());
                // A currentPage outside 0..pageCount-1 matches no index, so every dot is drawn
                // empty.
                canvas.drawBitmap((i == currentPage) ? fillBitmap : emptyBitmap, null, dotRect, null);
                nextCenterX += dotHalfWidth * 2 + dotGap;
            }
        }
    }

    // WITHOUT THIS METHOD YOU MAY NOT SEE ANY DOTS.
    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is exactly the dot row: 3 pages with half-width 7 and gap 7 give 3*14 + 2*7 =
        // 56px, and none with no pages. In text mode it is the widest text, "3 / 3" for 3 pages.
        // The height is a fixed 15sp whatever the parent asks.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = textMode ? (int) Math.ceil(textPaint.measureText(pageCount + " / " + pageCount)) : dotHalfWidth * 2 * pageCount + dotGap * (pageCount - 1);
        setMeasuredDimension(Math.max(0, width), AppUtils.spToPx(getContext(),15));
    }

    public void setCurrentPage(int page){
        // No range check is made here; the value is only used for display.
        currentPage = page;
        invalidate();
    }
}
