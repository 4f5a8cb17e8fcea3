/*
 * Shows a fixed palette as a grid of color swatches and tracks one selected swatch. Each getView
 * binds a swatch to its palette entry and draws the highlight by comparing the swatch's position
 * with selectedPosition. A click updates selectedPosition, reports the position and color through
 * onColorSelected, then refreshes the list so the previous highlight clears.
 */
package com.galnotor.postermaker.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.galnotor.postermaker.R;
import com.galnotor.postermaker.views.NameArtDialogSelectColorView;

public abstract class ColorAdapter  extends ArrayAdapter<Integer> {
    /**
     * Each entry is passed unchanged to the swatch view and to onColorSelected. Array order is
     * grid order, and the entry count sets getCount.
     */
    private int[] colors = {
            -2, -206266062, -13197489, -8754776, -16733795, -16731905, -256, -12627531, -8381894, -1092784,
            -16777216, -16776961, -1237980, -16747844, -13500341, -8553091, -746815, -8227049, -5866414, -1,
            -16753921, -16738561, -14415622, -8519425, -1635428, -65470, -15928204, -15928204, -15684057, -534517,
            -24064, -45568, -14079703, -14934485, -14575885, -12308946, -14408135, -6543185, -1434013, -10011721,
            -10453621, -6381922, -8825527, -108766, -26880, -15132129, -12008811, -15367170, -14276818, -596595,
            -16778, -34439, -12045100, -15528128, -11314072, -6967360, -2098693, -3674898, -14506317, -3308303,
            -3838736, -13435010, -13108, -45747, -51144, -15147777, -15220501, -12763843, -15024996, -13710223,
            -13330213, -6596170, -13350562, -15294331, -14176672, -14057287, -7453523, -13877680, -932849, -1671646,
            -1618884, -1249039, -6969946, -812014, -2927616, -4179669, -4340793, -8418163, -1619882, -1568477,
            -1441698, -3997614, -1900404, -4259721, -4048461, -6684535
                };
    /**
     * Index into colors of the highlighted swatch; it starts at the first entry.
     */
    private int selectedPosition = 0;

    public ColorAdapter(Context context, int layout_id)
    {
        super(context, layout_id);
    }


    public abstract void onColorSelected(int pos, int color);
    /**
     * Only stores the index and refreshes nothing. Rows already on screen show the change the next
     * time they are bound.
     */
    public void setSelectedPosition(int position)
    {
        this.selectedPosition = position;
    }
    @Override
    public int getCount() {
        return colors.length;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if(convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.single_color_view, null);
        }

        NameArtDialogSelectColorView selectColorView = convertView.findViewById(R.id.color_view);
        selectColorView.setColor(colors[position]);
        // The position travels on the view's tag so the click code can read which swatch was
        // tapped.
        selectColorView.setTag(position);
        selectColorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPosition = (int)view.getTag();
                ((NameArtDialogSelectColorView)view).setSelected(true);
                onColorSelected(selectedPosition, colors[selectedPosition]);
                // Posting the refresh runs it after the click has been handled. The rebind then
                // sets every swatch's selected state from the new selectedPosition, which clears
                // the old highlight.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        notifyDataSetChanged();
                    }
                });
            }
        });
        selectColorView.setSelected(position ==  selectedPosition);
        return convertView;
    }
}
