/*
 * Shows a grid of image resources and reports the tapped one through onImageSelected. getView
 * reuses or inflates a cell and asks its PagerImageView to load the resource at 200 by 200,
 * passing the position along.
 */
package com.galnotor.postermaker.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.galnotor.postermaker.R;
import com.galnotor.postermaker.views.PagerImageView;

public abstract class ImageGridAdapter  extends ArrayAdapter<Integer> {
    private int[] resourceIds;
    /**
     * The resource array sets both the item count and which image each position loads.
     */
    public ImageGridAdapter(Context context, int layout_id, int[] resources)
    {
        super(context, layout_id);
        this.resourceIds = resources;
    }

    public abstract void onImageSelected(int position);
    @Override
    public int getCount() {
        return this.resourceIds.length;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if(convertView == null)
        {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.inflated_layout_for_res_image_grid, null);
        }
        Log.d("POSTER_MAKER", "getView: " + position);
        final PagerImageView imageView = convertView.findViewById(R.id.pagerImageView);

        // The click reports the position read back from the clicked view through getPosition, not
        // a captured variable. It therefore follows whatever position the view was last loaded
        // with.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                        onImageSelected(((PagerImageView)view).getPosition());
            }
        });

        imageView.loadImage(resourceIds[position],200,200, position);
        return convertView;
    }
}
