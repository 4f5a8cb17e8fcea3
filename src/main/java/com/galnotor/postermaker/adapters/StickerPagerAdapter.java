/*
 * Pages a combined sticker list in a ViewPager, twelve stickers per page, laid out as three rows
 * of four. The constructor copies the sale, mixed and holiday arrays from AssetCatalog one after
 * another into a single array. instantiateItem builds each page's rows from that array on demand,
 * and destroyItem removes them again. Each preview is loaded at a quarter of size.
 */
package com.galnotor.postermaker.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.galnotor.postermaker.assets.AppUtils;
import com.galnotor.postermaker.assets.AssetCatalog;
import com.galnotor.postermaker.views.PosterPreviewView;

public class StickerPagerAdapter extends PagerAdapter
{
    private Context context = null;
    /**
     * Sized to hold the three source arrays together, filled in the order sale, mixed, holiday.
     */
    private int[] stickers = new int[AssetCatalog.lateSaleStickerIds.length +  AssetCatalog.mixedStickerIds.length
            +  AssetCatalog.lateHolidayStickerIds.length];
    private int size = 0;
    public StickerPagerAdapter(Context context, int size, int height)
    {
        this.size = size;
        this.context = context;
        int index = 0;
        for(int i=0; i<AssetCatalog.lateSaleStickerIds.length; ++i) stickers[index++] = AssetCatalog.lateSaleStickerIds[i];
        for(int i=0; i<AssetCatalog.mixedStickerIds.length; ++i) stickers[index++] = AssetCatalog.mixedStickerIds[i];
        for(int i=0; i<AssetCatalog.lateHolidayStickerIds.length; ++i) stickers[index++] = AssetCatalog.lateHolidayStickerIds[i];
    }
    @SuppressLint("NewApi")
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((LinearLayout)object).removeAllViews();
        // Children are removed first, then the page itself. The object is the page layout that
        // instantiateItem returned.
        container.removeView(((LinearLayout)object));
    }

    @Override
    public int getCount() {
        // Pages needed at twelve per page, rounded up: 30 stickers give ceil(2.5) = 3 pages.
        return (int)Math.ceil(stickers.length / 12f);
    }

    @Override
    public float getPageWidth(int position) {
        return 1f;
    }

    @SuppressLint("NewApi")
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LinearLayout mainLayout = new LinearLayout(context);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        int padding = (int) AppUtils.convertDpToPixel(context, 5);
        // Walks the twelve slots of this page. Each slot with a sticker gets an equal-weight cell
        // in the current row, and every fourth slot closes that row.
        for(int i=1; i<=12; ++i) {
            int index = position * 12 + i - 1;
            // Past the end of the array, the partly filled row is added and the page stops early.
            // With 30 stickers, page 2 covers indexes 24 to 29, so its last row holds two cells
            // that each take half the width. If the stickers run out right after a full row, an
            // empty row is added here.
            if(index > stickers.length - 1)
            {
                mainLayout.addView(linearLayout);
                break;
            }

            LinearLayout viewHolder = new LinearLayout(context);
            viewHolder.setOrientation(LinearLayout.VERTICAL);
            viewHolder.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            PosterPreviewView preview = new PosterPreviewView(context);
            preview.setPadding(padding, padding, padding, padding);
            preview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            // Loaded at a quarter of size so that four previews fit across.
            preview.loadImage(stickers[index], size / 4, size/ 4);
            preview.setAdjustViewBounds(true);
            viewHolder.addView(preview);
            linearLayout.addView(viewHolder);
            if(i % 4 == 0) {
                mainLayout.addView(linearLayout);
                linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            }
        }
        container.addView(mainLayout);
        return mainLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page layout is its own key object, so view and key match by identity.
        return view == object;
    }
}
