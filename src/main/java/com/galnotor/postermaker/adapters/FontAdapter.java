/*
 * Lists fonts as rows of sample text, each drawn in its own font, in a display order set by
 * fontOrder. A font index below AssetCatalog.typefaces.length refers to a built-in Typeface. A
 * larger index refers to a file in the ss_fonts asset folder, offset by that length. Clicking a
 * row stores it as selected, reports the choice through onFontSelected, and posts a refresh so
 * that only the chosen row is highlighted.
 */
package com.galnotor.postermaker.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.google.android.gms.common.util.ArrayUtils;
import com.galnotor.postermaker.R;
import com.galnotor.postermaker.assets.AssetCatalog;
import com.galnotor.postermaker.views.MyCustomTextView;

import java.io.IOException;
import java.util.ArrayList;

public abstract class FontAdapter extends ArrayAdapter<Integer> {
    /**
     * Maps display position to font index: row 0 shows font 67, row 1 shows font 72, and so on. If
     * there were 40 built-in typefaces, font 67 would be read from fontFiles[27].
     */
    private int[] fontOrder = {67 ,72, 42, 63, 45, 71, 3, 61, 4, 62, 5, 14, 6, 17, 7, 31, 8, 35, 9, 36, 10, 40, 57, 56, 66,
                                 0, 1, 70, 58, 59, 69, 68, 2, 11, 12, 13, 15, 16, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28,
                                  29, 30, 32, 33, 34, 37, 38, 39, 43, 44, 46, 47, 48, 49, 50, 51, 52, 53, 54, 55, 60, 64, 65, 41};
    private int selectedPosition = 0;
    private String[] fontFiles;
    /**
     * fontOrder boxed into a list so that indexOf can turn a font index back into a display
     * position.
     */
    private ArrayList<Integer> fontIndices;

    public abstract void onFontSelected(String fontFile, Typeface typeface, int font_index);

    public FontAdapter(Context context, int layout_id) {
        super(context, layout_id);
        selectedPosition = 0;
        fontIndices = ArrayUtils.toArrayList(ArrayUtils.toWrapperArray(fontOrder));
        try {
            // Names of the font files in the ss_fonts asset folder. If listing fails, the
            // exception is printed and fontFiles stays null.
            fontFiles = context.getAssets().list("ss_fonts");
            for (String file : fontFiles)
                Log.d("POSTER_MAKER", "SelectFontListAdapter: Got the list of Fonts.... " + file);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes a font index, not a row. With the order above, index 42 selects row 2. An index
     * missing from fontOrder gives -1, so no row is highlighted.
     */
    public void setSelectedFontIndex(int index)
    {
        selectedPosition = fontIndices.indexOf(index);
    }

    @Override
    public int getCount() {
        Log.d("POSTER_MAKER", "getCount: " + fontFiles.length);
        // Counts one row per asset font file plus one per built-in typeface, or only the built-in
        // ones when the asset listing is unavailable.
        if (fontFiles != null)
            return fontFiles.length + AssetCatalog.typefaces.length;
        else {
            return AssetCatalog.typefaces.length;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.single_font_view, null);
        }
        MyCustomTextView myCustomTextView = convertView.findViewById(R.id.fontTextView);
        // The row's position is appended to the sample text.
        myCustomTextView.setText(getContext().getString(R.string.sample_text) + "-" + position);
        if(fontOrder[position] < AssetCatalog.typefaces.length)
            myCustomTextView.setTypeface(AssetCatalog.typefaces[fontOrder[position]]);
        else
            myCustomTextView.setFontType(fontFiles[fontOrder[position] - AssetCatalog.typefaces.length]);

        LinearLayout layout = convertView.findViewById(R.id.fontTextHolder);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback gets either a null file name with a built-in Typeface, or a file
                // name with a null Typeface, and the font index in both cases.
                setSelectedFontIndex(fontOrder[position]);
                if(fontOrder[position] < AssetCatalog.typefaces.length)
                    onFontSelected(null, AssetCatalog.typefaces[fontOrder[position]], fontOrder[position]);
                else
                    onFontSelected(fontFiles[fontOrder[position] - AssetCatalog.typefaces.length], null, fontOrder[position]);
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        notifyDataSetChanged();
                    }
                });
            }
        });
        layout.setSelected(position == selectedPosition);
        return convertView;
    }
}
