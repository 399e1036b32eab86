package com.brirenix.headportrait.image.process.sticker;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ali.fixHelper;
import com.brirenix.headportrait.image.process.sticker.model.StickerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Raw-typed adapter, so holders arrive as plain ViewHolders, while bindSticker takes the narrower
 * StickerHolder.
 */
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

    /**
     * Context from the constructor, exposed to classes that hold only the adapter.
     */
    static Context access$2300(StickerAdapter adapter) {
        return adapter.context;
    }

    /**
     * Lets classes outside the adapter call the private highlightItem with the item view, its
     * position and the item total.
     */
    static void access$3300(StickerAdapter adapter, View itemView, int position, int total) {
        adapter.highlightItem(itemView, position, total);
    }

    /**
     * The constructor does not set the listener, so this accessor can return null.
     */
    static OnItemClickListener access$3400(StickerAdapter adapter) {
        return adapter.listener;
    }


    public StickerAdapter(Context context) {
        super();
        this.tag = StickerAdapter.class.getSimpleName();
        this.context = context;
        // Empty list, not null, until setStickers supplies data.
        this.stickers = new ArrayList<>();
    }


    @Override
    public native RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType);

    @Override
    public native void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    public native int getItemCount();


    /**
     * Inner holder that keeps a reference to its adapter and four image views per item.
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
    public native void bindSticker(StickerHolder holder, int position);

    public native void setListener(OnItemClickListener listener);

    public native StickerHolder createStickerHolder(ViewGroup viewGroup, int viewType);

    // ---------------------------------------------------------------------------------------------
    //        public Data
    // ---------------------------------------------------------------------------------------------

    public native void setStickers(List<StickerItem> stickers);

    // ---------------------------------------------------------------------------------------------
    //        Internal View Logic
    // ---------------------------------------------------------------------------------------------
    private native void loadImage(ImageView view, int position);


    /**
     * Private method. Outside classes reach it only through access$3300.
     */
    private native void highlightItem(View itemView, int position, int total);

    // ---------------------------------------------------------------------------------------------
    //        Views And Listeners
    // ---------------------------------------------------------------------------------------------


    public interface OnItemClickListener {
        /**
         * Reports only the clicked view, with no position.
         */
        void onItemClick(View view);
    }
}
