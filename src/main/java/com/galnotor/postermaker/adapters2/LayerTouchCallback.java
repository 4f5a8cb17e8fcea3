package com.galnotor.postermaker.adapters2;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.f;

/**
 * Lets layer rows be reordered by a drag started from a handle; swiping is turned off.
 */
public class LayerTouchCallback extends f.f_2 {
    public interface LayerMoveListener {
        void onRowMoved(int from, int to);
        void onRowSelected(LayerAdapter.LayerViewHolder myViewHolder);
        void onRowCleared(LayerAdapter.LayerViewHolder myViewHolder);
    }

    private final LayerMoveListener moveListener;
 
    public LayerTouchCallback(LayerMoveListener adapter) {
        moveListener = adapter;
    }
 
    @Override
    public boolean r() {
        return true;
    }
 
    @Override
    public boolean q() {
        return false;
    }
 
    @Override
    public int k(RecyclerView recyclerView, RecyclerView.e0 viewHolder) {
        // drag up and down (1 | 2), no swipe
        int dragFlags = f.f_2.t(3, 0);
        return dragFlags;
    }
 
    @Override
    public boolean y(RecyclerView recyclerView, RecyclerView.e0 source, RecyclerView.e0 target) {
        // Only reports the move; the listener must reorder its data and notify the adapter itself.
        moveListener.onRowMoved(source.k(), target.k());
        return true;
    }
 
    /**
     * Never called, since no swipe directions are enabled.
     */
    @Override
    public void B(RecyclerView.e0 viewHolder, int direction) {
    }

    @Override
    public void A(RecyclerView.e0 viewHolder, int actionState) {
        // any state other than idle
        if (actionState != 0) {
            if (viewHolder instanceof LayerAdapter.LayerViewHolder) {
                LayerAdapter.LayerViewHolder myViewHolder=(LayerAdapter.LayerViewHolder) viewHolder;
                moveListener.onRowSelected(myViewHolder);
            }
        }
        // Superclass call kept after the listener so the default selection handling still runs.
        super.A(viewHolder, actionState);
    }

    @Override
    public void c(RecyclerView recyclerView, RecyclerView.e0 viewHolder) {
        // Row highlight is reset after the superclass has cleared its drag state.
        super.c(recyclerView, viewHolder);
        if (viewHolder instanceof LayerAdapter.LayerViewHolder) {
            LayerAdapter.LayerViewHolder myViewHolder=(LayerAdapter.LayerViewHolder) viewHolder;
            moveListener.onRowCleared(myViewHolder);
        }
    }
}
