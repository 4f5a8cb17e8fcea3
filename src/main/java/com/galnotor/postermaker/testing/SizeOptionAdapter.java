/*
 * Feeds the size grid with one card per preset and reuses a recycled cell when one is passed in.
 * For each position it points the cell's ArtSizeView at that preset, sets the preset's title, and
 * attaches a click that selects the preset.
 */
package com.galnotor.postermaker.testing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galnotor.postermaker.R;

public class SizeOptionAdapter extends ArrayAdapter {

    public SizeOptionAdapter(Context context, int id) {
        super(context, id);
    }

    /**
     * Overridden because nothing is ever added to the ArrayAdapter's own list, which would
     * otherwise leave the grid empty.
     */
    public int getCount() {
        return PosterSizes.presets.length;
    }

    public View getView(int position, View view, ViewGroup viewGroup) {
        View inflatedView;
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            inflatedView = inflater.inflate(R.layout.size_option_view, null);
        } else {
            inflatedView = view;
        }

        ArtSizeView artSizeView = (ArtSizeView)inflatedView.findViewById(R.id.artSizeView);
        // A recycled cell must be pointed at the new position; setPosterSizeIndex also clears the
        // cached shape so the previous preset's outline is not drawn again.
        artSizeView.setPosterSizeIndex(position);

        TextView artTitle = (TextView)inflatedView.findViewById(R.id.artTitle);
        artTitle.setText(PosterSizes.presets[position].getTitle());

        artSizeView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ((ArtSizeView)v).chooseSize();
            }

        });

        return inflatedView;
    }
}
