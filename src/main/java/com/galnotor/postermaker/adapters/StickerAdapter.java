/*
 * Binds sticker resource ids to RecyclerView items and shows a lock badge on stickers that
 * AppUtils.isItemLocked reports as locked. When a listener was given, tapping a sticker passes its
 * resource id to it.
 */
package com.galnotor.postermaker.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnotor.postermaker.R;
import com.galnotor.postermaker.assets.AppUtils;
import com.galnotor.postermaker.listeners.StickerClickListener;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder>{

    int[] stickerIds;
    StickerClickListener listener = null;
    Context context;
    public StickerAdapter(Context context, int[] stickerIds, StickerClickListener listener)
    {
        this.stickerIds = stickerIds;
        this.listener = listener;
        this.context = context;
    }
    @Override
    public void onBindViewHolder(StickerViewHolder holder, final int i) {

        holder.stickerImage.setImageResource(stickerIds[i]);
        // The lock badge is recomputed on every bind, so a recycled holder never keeps the
        // previous sticker's lock state.
        holder.lockedImage.setVisibility(AppUtils.isItemLocked(context, stickerIds[i])?View.VISIBLE:View.GONE);
        // With a null listener no click handler is set at all. Otherwise each bind replaces the
        // holder's handler with one that reports the new id.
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
    public StickerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.single_sticker_view, viewGroup, false);
        return new StickerViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return stickerIds.length;
    }

    /**
     * The item layout is shared with StickerPreviewAdapter. This holder shows
     * category_sticker_image and hides sticker_image, while the preview adapter binds
     * sticker_image.
     */
    class StickerViewHolder extends RecyclerView.ViewHolder
    {
        ImageView stickerImage, lockedImage;
        public StickerViewHolder(View itemView) {
            super(itemView);
            stickerImage = itemView.findViewById(R.id.category_sticker_image);
            stickerImage.setVisibility(View.VISIBLE);
            lockedImage = itemView.findViewById(R.id.locked_image_view);
            ImageView newImage = itemView.findViewById(R.id.sticker_image);
            newImage.setVisibility(View.GONE);
        }
    }
}
