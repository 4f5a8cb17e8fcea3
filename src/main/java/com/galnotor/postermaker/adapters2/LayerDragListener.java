/*
 * Lets the adapter ask its owner to start dragging a row.
 */
package com.galnotor.postermaker.adapters2;

import androidx.recyclerview.widget.RecyclerView;

public interface LayerDragListener {
    void startDrag(RecyclerView.ViewHolder viewHolder);
}
