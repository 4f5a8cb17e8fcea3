/*
 * Builds a vertical list of sticker categories in which each row shows a title, a horizontal strip
 * previewing that category's stickers, and a see-more button. The constructor takes an array of
 * category ids. For each id, getView looks up a sticker resource array from AssetCatalog and a
 * display title, then hands the array to a StickerPreviewAdapter for the strip. Pressing see-more
 * passes the whole category array to the subclass through onSeeMore.
 */
package com.galnotor.postermaker.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnotor.postermaker.R;
import com.galnotor.postermaker.assets.AssetCatalog;

public abstract class CategoryAdapter extends ArrayAdapter<Integer> {
    /**
     * Used to inflate rows. The names listed below follow the category ids in order, 1 to 18 and
     * then 101 to 105.
     */
    private Context context;
    // arrow
    // banner
    // basic shapes
    // buttons
    // dividers
    // flourish
    // laurels
    // lights
    // models
    // premium graphics
    // premium shapes
    // products
    // ribbons
    // shadows
    // splash brushes
    // speech bubbles
    // vectors
    // vintage shapes
    // bullet icons
    // religion icon
    // social media icons
    // symbol icons
    // utility icons

    private int[] categoryIds;
    /**
     * layout_id only goes to the ArrayAdapter superclass. Rows are inflated from a fixed layout in
     * getView, and the item count comes from categoryIds rather than from superclass items.
     */
    public CategoryAdapter(Context context, int layout_id, int[] categoryIds)
    {
        super(context, layout_id);
        this.context = context;
        this.categoryIds = categoryIds;
    }

    /**
     * Switches on the category id stored at the position, not on the position itself. With
     * categoryIds {3, 101}, position 1 gives id 101 and so the bullet icon array. Any id not
     * listed falls back to the arrow stickers.
     */
    private int[] getCategoryStickers(int position)
    {
        switch (categoryIds[position])
        {
            case 1: return AssetCatalog.arrowStickerIds;
            case 2: return AssetCatalog.bannerStickerIds;
            case 3: return AssetCatalog.basicShapeStickerIds;
            case 4: return AssetCatalog.buttonStickerIds;
            case 5: return AssetCatalog.dividerStickerIds;
            case 6: return AssetCatalog.flourishStickerIds;
            case 7: return AssetCatalog.laurelStickerIds;
            case 8: return AssetCatalog.lightStickerIds;
            case 9: return AssetCatalog.modelStickerIds;
            case 10: return AssetCatalog.premiumGraphicStickerIds;
            case 11: return AssetCatalog.premiumShapeStickerIds;
            case 12: return AssetCatalog.productStickerIds;
            case 13: return AssetCatalog.ribbonStickerIds;
            case 14: return AssetCatalog.shadowStickerIds;
            case 15: return AssetCatalog.splashBrushStickerIds;
            case 16: return AssetCatalog.speechBubbleStickerIds;
            case 17: return AssetCatalog.vectorStickerIds;
            case 18: return AssetCatalog.vintageShapeStickerIds;
            case 101: return AssetCatalog.bulletIconIds;
            case 102: return AssetCatalog.religionIconIds;
            case 103: return AssetCatalog.socialMediaIconIds;
            case 104: return AssetCatalog.symbolIconIds;
            case 105: return AssetCatalog.utilityIconIds;
            default: return AssetCatalog.arrowStickerIds;
        }
    }

    /**
     * Takes the category id directly. An id without a title returns before setText, so a recycled
     * row keeps whatever title it showed before.
     */
    private void setCategoryTitle(TextView view, int id)
    {
        String title = "";
        switch (id)
        {
            case 1: title = "Arrows"; break;
            case 2: title = "Banner"; break;
            case 3: title = "Basic Shapes"; break;
            case 4: title = "Buttons"; break;
            case 5: title = "Dividers"; break;
            case 6: title = "Flourish"; break;
            case 7: title = "Laurels"; break;
            case 8: title = "Lights"; break;
            case 9: title = "Models"; break;
            case 10: title = "Premium Graphics"; break;
            case 11: title = "Premium Shapes"; break;
            case 12: title = "Products"; break;
            case 13: title = "Ribbons"; break;
            case 14: title = "Shadow"; break;
            case 15: title = "Splash Brushes"; break;
            case 16: title = "Speech Bubbles"; break;
            case 17: title = "Vectors"; break;
            case 18: title = "Vintage Shapes"; break;
            case 101: title = "Bullets"; break;
            case 102: title = "Religion"; break;
            case 103: title = "Social Media"; break;
            case 104: title = "Symbols"; break;
            case 105: title = "Utility"; break;
            default: return;
        }

        view.setText(title);
    }

    @Override
    public int getCount() {
        // One row per category id.
        return categoryIds.length;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RecyclerView recyclerView ;
        // A fresh row has its strip set up here, once, with a horizontal layout manager and an
        // animator. A recycled row already has both, so only the adapter below is replaced.
        if(convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(R.layout.new_category_cardview_row, null);
            recyclerView = convertView.findViewById(R.id.recycler_view);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(manager);
            DefaultItemAnimator animator = new DefaultItemAnimator();
            recyclerView.setItemAnimator(animator);
        }
        else
        {
            recyclerView  = convertView.findViewById(R.id.recycler_view);
        }
        // A new preview adapter is set on every bind because a recycled strip may still hold
        // another category's stickers. The preview adapter shows at most five of them.
        StickerPreviewAdapter adapter = new StickerPreviewAdapter(getCategoryStickers(position));
        recyclerView.setAdapter(adapter);
        TextView textview = convertView.findViewById(R.id.txtTitle);
        setCategoryTitle(textview, categoryIds[position]);
        // The listener is reattached on each bind so that it captures this row's position. It
        // looks up the sticker array again at click time and passes the full array, not just the
        // five previewed.
        convertView.findViewById(R.id.btnSeeMore).setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               onSeeMore(getCategoryStickers(position));
           }
        });
        return convertView;
    }

    /**
     * Receives the complete sticker resource array of the category whose button was pressed.
     */
    public abstract  void onSeeMore(final int[] stickers);
}
