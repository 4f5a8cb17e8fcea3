/*
 * Shows the start of a sticker array as a short preview strip; CategoryAdapter creates one for
 * each category row. Items are bound from the resource ids, and a click handler is set only when
 * the listener field is non-null.
 */
package com.galnotor.postermaker.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnotor.postermaker.R;
import com.galnotor.postermaker.listeners.StickerClickListener;

public class StickerPreviewAdapter extends RecyclerView.Adapter<StickerPreviewAdapter.StickerPreviewViewHolder>{

    int[] stickerIds;
    StickerClickListener listener = null;
    public StickerPreviewAdapter(int[] stickerIds)
    {
        this.stickerIds = stickerIds;
    }
    @Override
    public void onBindViewHolder(StickerPreviewViewHolder holder, final int i) {

        holder.stickerImage.setImageResource(stickerIds[i]);
        // Without a listener no handler is set. With one, each bind replaces the handler so it
        // reports this item's resource id.
        if(listener != null) {
            holder.stickerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onStickerClick(stickerIds[i]);
                }
            });
        }
    }

    @Override
    public StickerPreviewViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.single_sticker_view, viewGroup, false);
        return new StickerPreviewViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // Caps the strip at five items: an array of 12 shows its first five, and an array of 3
        // shows all three.
        return Math.min(stickerIds.length, 5);
    }

    class StickerPreviewViewHolder extends RecyclerView.ViewHolder
    {
        ImageView stickerImage;
        public StickerPreviewViewHolder(View itemView) {
            super(itemView);
            stickerImage = itemView.findViewById(R.id.sticker_image);
        }
    }
}
