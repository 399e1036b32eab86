/*
 * Feeds a horizontal RecyclerView of stickers. setStickers copies the list and redraws.
 * bindSticker sets each StickerItem as its cell's tag, shows the lock icon only for locked items,
 * and loads the picture from the item's URL with Glide. Every cell shares one click listener,
 * StickerAdapter$1, which passes the tapped view to the listener from setListener; because the
 * view's tag is its item, the receiver knows the sticker without a position. Static accessors give
 * other classes in the package the private context, the listener and highlightItem.
 */
package com.brirenix.headportrait.image.process.sticker;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ali.fixHelper;
import com.brirenix.headportrait.R;
import com.brirenix.headportrait.image.process.sticker.model.StickerItem;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class StickerAdapter extends RecyclerView.Adapter {

    private String tag;
    private OnItemClickListener listener;
    private Context context;
    private List<StickerItem> stickers;

    // item点击事件
    private View.OnClickListener clickListener;

    static {
        fixHelper.fixfunc(new int[]{3031, 3032, 3033, 3034, 3035, 3036, 3037, 3038, 3039, 3040});
    }

    static Context getContext(StickerAdapter adapter) {
        return adapter.context;
    }

    /**
     * Passes on the cell, its adapter position and the item count.
     */
    static void highlight(StickerAdapter adapter, View itemView, int position, int total) {
        adapter.highlightItem(itemView, position, total);
    }

    static OnItemClickListener getListener(StickerAdapter adapter) {
        return adapter.listener;
    }


    public StickerAdapter(Context context) {
        super();
        this.tag = StickerAdapter.class.getSimpleName();
        this.context = context;
        this.stickers = new ArrayList<>();
        // Created once here, so every cell gets the same listener object.
        this.clickListener = new StickerAdapter$1(this);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createStickerHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only makes StickerHolder cells.
        bindSticker((StickerHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }


    /**
     * createStickerHolder sets only thumbView, lockView and adapter; flipView and removeView are
     * not looked up.
     */
    public  class  StickerHolder extends RecyclerView.ViewHolder {
        public ImageView thumbView;
        public ImageView flipView;
        public ImageView removeView;
        public ImageView lockView;
        StickerAdapter adapter;

        static {
            fixHelper.fixfunc(new int[]{4092, 1});
        }

        public StickerHolder(View itemView) {
            super(itemView);
        }


    }
    /** A cell: the sticker's picture, and its lock when it is locked; the cell's tag is its item. */
    public void bindSticker(StickerHolder holder, int position) {
        // The tag is set on every bind rather than at creation because a recycled cell moves to
        // another item; StickerFragment$2 reads it back on a tap.
        holder.itemView.setTag(stickers.get(position));
        // Both visibilities are set because a recycled cell may still show the previous item's
        // lock.
        holder.lockView.setVisibility(stickers.get(position).isLocked() ? View.VISIBLE : View.GONE);
        loadImage(holder.thumbView, position);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public StickerHolder createStickerHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false so the RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_sticker, viewGroup, false);
        StickerHolder holder = new StickerHolder(view);
        holder.thumbView = (ImageView) view.findViewById(R.id.sticker_thumb);
        holder.lockView = (ImageView) view.findViewById(R.id.sticker_lock);
        holder.adapter = this;
        view.setOnClickListener(clickListener);
        return holder;
    }

    // ---------------------------------------------------------------------------------------------
    //        public Data
    // ---------------------------------------------------------------------------------------------

    public void setStickers(List<StickerItem> stickers) {
        // A copy, so changes to the caller's list show only after the next call; a null list
        // throws.
        this.stickers = new ArrayList<>(stickers);
        notifyDataSetChanged();
    }

    // ---------------------------------------------------------------------------------------------
    //        Internal View Logic
    // ---------------------------------------------------------------------------------------------
    private void loadImage(ImageView view, int position) {
        // Glide loads into the view and, for a recycled view, replaces its earlier request, so an
        // old picture does not land on a new item.
        Glide.with(context).load(stickers.get(position).getUrl()).into(view);
    }


    /**
     * Private method. Outside classes reach it only through highlight.
     */
    private native void highlightItem(View itemView, int position, int total);

    // ---------------------------------------------------------------------------------------------
    //        Views And Listeners
    // ---------------------------------------------------------------------------------------------


    public interface OnItemClickListener {
        /**
         * Receives the tapped cell; its tag holds the StickerItem.
         */
        void onItemClick(View view);
    }
}
