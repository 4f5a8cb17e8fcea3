/*
 * Configures ItemTouchHelper so layer rows can be dragged up and down, either by long press or by
 * an explicit startDrag, but never swiped. Each move step, each selection and each release is
 * forwarded to a LayerMoveListener. LayerAdapter implements that listener by reordering its list
 * and recoloring the row.
 */
package com.galnotor.postermaker.adapters2;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

public class LayerTouchCallback extends ItemTouchHelper.Callback {
    /**
     * Receiver of drag events; the adapter implements it.
     */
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
    public boolean isLongPressDragEnabled() {
        return true;
    }
 
    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }
 
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // drag up and down, no swipe
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }
 
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // ItemTouchHelper calls this each time the dragged row crosses a target. Returning true
        // tells it the adapter has already moved the item, so it continues the drag from the new
        // position.
        moveListener.onRowMoved(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }
 
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // ItemTouchHelper reports the end of a drag as ACTION_STATE_IDLE with a null holder, so
        // only a drag start reaches onRowSelected. The instanceof check also rejects null.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof LayerAdapter.LayerViewHolder) {
                LayerAdapter.LayerViewHolder myViewHolder=(LayerAdapter.LayerViewHolder) viewHolder;
                moveListener.onRowSelected(myViewHolder);
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Runs once the user lets go and the row has settled, so the highlight set in
        // onSelectedChanged is removed here.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof LayerAdapter.LayerViewHolder) {
            LayerAdapter.LayerViewHolder myViewHolder=(LayerAdapter.LayerViewHolder) viewHolder;
            moveListener.onRowCleared(myViewHolder);
        }
    }
}
