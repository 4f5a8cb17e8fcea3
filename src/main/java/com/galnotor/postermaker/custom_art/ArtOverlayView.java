/*
 * Empty View that ArtItemView stacks on top to receive item clicks.
 */
package com.galnotor.postermaker.custom_art;

import android.content.Context;
import android.view.View;

public class ArtOverlayView extends View {

    public ArtOverlayView(Context context) {
        super(context);
    }
}
