/*
 * Shows each item of a shared Vector of BaseItem as a row in a RecyclerView and lets the user
 * reorder rows by dragging. Each row also has buttons to toggle the item's visibility and lock, or
 * remove it. LayerTouchCallback reports each drag step through the LayerMoveListener methods,
 * which reorder the same Vector the constructor received. Touching a row's image or title asks the
 * LayerDragListener to start a drag. After each toggle or removal, onLayersChanged runs; it is
 * empty here, so a subclass overrides it to react.
 */
package com.galnotor.postermaker.adapters2;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnotor.postermaker.BaseItem;
import com.galnotor.postermaker.R;
import com.galnotor.postermaker.StickerItem;
import com.galnotor.postermaker.TextSticker;

import java.util.Collections;
import java.util.Vector;

public class LayerAdapter extends RecyclerView.Adapter<LayerAdapter.LayerViewHolder>
        implements LayerTouchCallback.LayerMoveListener{

    /**
     * Held by reference, not copied, so removals and moves made here change the caller's Vector
     * directly.
     */
    private Vector<BaseItem> layers;
    private final LayerDragListener dragListener;

    public LayerAdapter(Vector<BaseItem> layers, LayerDragListener dragListener) {
        this.dragListener = dragListener;
        this.layers = layers;
    }

    @Override
    public LayerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d("POSTER_MAKER", "onCreateViewHolder: ");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_row, parent, false);
        return new LayerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LayerViewHolder holder, int position) {
        final LayerViewHolder holder1 = holder;

        // bind stores the item in holder1.layer, and the listeners below read that field when
        // clicked, so a recycled holder always acts on the item it was most recently bound to.
        holder1.bind(layers.get(position));

        holder1.visibilityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final ImageView button = (ImageView) view;
                // The model is toggled first and the icon is then chosen from its new state, so
                // the icon always matches the item.
                holder1.layer.toggleVisibility();
                button.setImageResource(holder1.layer.isVisible()? R.drawable.item_visible : R.drawable.item_invisible);
                onLayersChanged();
            }
        });

        holder1.lockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final ImageView button = (ImageView) view;
                holder1.layer.toggleLock();
                button.setImageResource(holder1.layer.isLocked() ? R.drawable.item_locked : R.drawable.item_unlocked);
                onLayersChanged();
            }
        });

        // the visible part of the row (image or title) starts the drag
        if (holder1.layer instanceof StickerItem) {
            // Only ACTION_DOWN starts the drag, and returning false leaves the touch unconsumed so
            // the view's normal touch handling still runs.
            holder1.stickerImage.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        dragListener.startDrag(holder1);
                    }
                    return false;
                }
            });
        } else {
            // Text items hide the image, so the title is their drag handle.
            holder1.titleView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        dragListener.startDrag(holder1);
                    }
                    return false;
                }
            });
        }

        holder1.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the item's current index instead of using the bind-time position, which
                // can be stale after earlier moves or removals.
                int position = layers.indexOf(holder1.layer);
                layers.remove(holder1.layer);
                notifyItemRemoved(position);
                onLayersChanged();
            }
        });
    }

    /**
     * Called after every visibility, lock or removal change; override it to react, for example by
     * redrawing the poster.
     */
    protected void onLayersChanged() {

    }

    @Override
    public int getItemCount() {
        return layers.size();
    }


    @Override
    public void onRowMoved(int from, int to) {
        Log.d("POSTER_MAKER", "onRowMoved:performMove item removed From : "+from+"  and added at : "+to);

        // Adjacent swaps shift every item in between by one, so the moved item lands at `to` and
        // the others keep their order; for example, moving from 1 to 3 in [A,B,C,D] swaps (1,2)
        // then (2,3), giving [A,C,D,B].
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(layers, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(layers, i, i - 1);
            }
        }
        // Reports the same single move to RecyclerView so it animates the row instead of rebinding
        // the list.
        notifyItemMoved(from, to);
    }

    @Override
    public void onRowSelected(LayerViewHolder myViewHolder) {
        // Gray marks the row being dragged; onRowCleared sets it back to white.
        myViewHolder.rootView.setBackgroundColor(Color.GRAY);
    }

    @Override
    public void onRowCleared(LayerViewHolder myViewHolder) {
        myViewHolder.rootView.setBackgroundColor(Color.WHITE);
    }

    /**
     * Holds one row's views and the item last bound to it, which the adapter's listeners read.
     */
    public class LayerViewHolder extends RecyclerView.ViewHolder  {

        private TextView titleView;
        ImageView stickerImage;
        ImageView lockButton, visibilityButton, removeButton;
        BaseItem layer;
        View rootView;

        public LayerViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            titleView = (TextView) itemView.findViewById(R.id.txtTitle);
            stickerImage = (ImageView) itemView.findViewById(R.id.sticker_image);
            lockButton = (ImageView) itemView.findViewById(R.id.item_lock_state);
            visibilityButton = (ImageView) itemView.findViewById(R.id.item_visibility);
            removeButton = (ImageView) itemView.findViewById(R.id.item_remove);
        }

        /**
         * A StickerItem shows its bitmap and hides the title. Any other item is cast to
         * TextSticker and shows its text, so every non-sticker layer must be a TextSticker.
         */
        public void bind(BaseItem layer) {
            this.layer = layer;
            if (this.layer instanceof StickerItem) {
                titleView.setVisibility(View.GONE);
                stickerImage.setVisibility(View.VISIBLE);
                stickerImage.setImageBitmap(((StickerItem) this.layer).getBitmap());
            } else {
                stickerImage.setVisibility(View.GONE);
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(((TextSticker) this.layer).getText());
            }
            // Both icons are set from the item's current state because a recycled row may still
            // show the previous item's icons.
            lockButton.setImageResource(
                    layer.isLocked() ? R.drawable.item_locked : R.drawable.item_unlocked);
            visibilityButton.setImageResource(layer.isVisible() ? R.drawable.item_visible : R.drawable.item_invisible);

        }
    }
}
