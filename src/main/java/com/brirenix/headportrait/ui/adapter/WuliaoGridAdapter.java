/*
 * Drives one RecyclerView grid from three lists, mapping each adapter position to a row kind with
 * getLayoutType and to an index in the matching list. getItemViewType refines wuliao rows into
 * video rows, onCreateViewHolder builds the holder for each kind, and onBindViewHolder fills it
 * from categories, images or wuliao items. Image cells report taps through onImageClick. Wuliao
 * rows get a WuliaoGridItemClickListener with their index, and their action view reports a tag.
 * getSpanSize lets each image take one of SPAN_COUNT columns while every other row spans the full
 * width.
 */
package com.brirenix.headportrait.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ali.fixHelper;
import com.brirenix.boringcore.bean.WuliaoItem;
import com.brirenix.boringcore.holder.BaseWuliaoHolder;
import com.brirenix.boringcore.holder.SingleImageHolder;
import com.brirenix.boringcore.holder.VideoHolder;
import com.brirenix.headportrait.R;
import com.brirenix.headportrait.model.bean.CategoryItem;
import com.brirenix.headportrait.model.bean.ImageBean;
import com.brirenix.headportrait.ui.adapter.holder.CategoryItemViewHolder;
import com.brirenix.headportrait.ui.adapter.holder.ImageViewHolder;
import com.brirenix.headportrait.ui.adapter.holder.SearchHeaderViewHolder;
import com.brirenix.headportrait.ui.adapter.holder.SimpleViewHolder;
import com.ralmeza.common.share.ShareApi;
import com.bumptech.glide.RequestManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Combines categories, images and wuliao items in one grid; all three lists start null until a
 * setter runs. Rows: the search header, the categories (CategoryItemViewHolder.CELLS a row), the
 * "hot heads" title with its "more", the images (SPAN_COUNT a row), then, when there are wuliao
 * items, their title and one row each (a video row for type 3).
 */
public class WuliaoGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Number of grid columns; getSpanSize gives each image one of them and every other row all of
     * them.
     */
    public static final int SPAN_COUNT = 3;
    /**
     * Row kinds returned by getItemViewType; TYPE_VIDEO comes only from there and never from
     * getLayoutType.
     */
    public static final int TYPE_SEARCH = 0;
    public static final int TYPE_CATEGORY = 1;
    public static final int TYPE_HOT_TITLE = 2;
    public static final int TYPE_IMAGE = 3;
    public static final int TYPE_WULIAO_TITLE = 4;
    public static final int TYPE_WULIAO = 5;
    public static final int TYPE_VIDEO = 6;
    /** The wuliao item type that is a video. */
    static final int WULIAO_VIDEO = 3;
    /** The action that onTagClick reports for a tag of a wuliao row. */
    public static final int TAG_FROM_WULIAO = 1;

    private RequestManager requestManager;
    private OnWuliaoActionListener listener;
    private ShareApi shareApi;

    /**
     * Stored through setCallbackRef, which hands back the same reference.
     */
    private WeakReference<VideoHolder> callbackRef;

    private List<CategoryItem> categories;
    private List<ImageBean> images;
    private List<WuliaoItem> wuliaoItems;

    private View.OnClickListener moreClickListener;
    private View.OnClickListener addClickListener;

    static {
        // Hot-fix registration for the native methods below.
        fixHelper.fixfunc(new int[]{9651, 9652, 9653, 9654, 9655, 9656, 9657, 9658, 9659, 9660, 9661, 9662, 9663, 9664,
                9665, 9666, 9667});
    }

    /**
     * getListener is how the separate click classes reach the listener at tap time.
     */
    static OnWuliaoActionListener getListener(WuliaoGridAdapter adapter) {
        return adapter.listener;
    }

    static WeakReference setCallbackRef(WuliaoGridAdapter adapter, WeakReference reference) {
        adapter.callbackRef = reference;
        return reference;
    }

    static List getWuliaoItems(WuliaoGridAdapter adapter) {
        return adapter.wuliaoItems;
    }

    public WuliaoGridAdapter(RequestManager requestManager, OnWuliaoActionListener listener, ShareApi shareApi) {
        this.requestManager = requestManager;
        this.listener = listener;
        this.shareApi = shareApi;
        moreClickListener = new WuliaoGridAdapter$1(this);
        addClickListener = new WuliaoGridAdapter$2(this);
    }

    private int categoryRows() {
        // Rounds up: 10 categories with 4 cells a row give (10 + 3) / 4 = 3 rows, and none gives
        // 0.
        return categories == null ? 0 : (categories.size() + CategoryItemViewHolder.CELLS - 1) / CategoryItemViewHolder.CELLS;
    }

    /** The rows before the first image: search header, category rows, hot-heads title. */
    private int countHeaders() {
        // Never below 2, because the search header and the hot-heads title are always present,
        // even after clearItems.
        return 2 + categoryRows();
    }

    @Override
    public int getItemCount() {
        int wuliao = getWuliaoCount();
        // The wuliao title row is counted only when there is at least one wuliao item. For
        // example, 3 category rows, 7 images and 2 wuliao items give 5 + 7 + 3 = 15 rows.
        return countHeaders() + getImageCount() + (wuliao > 0 ? 1 + wuliao : 0);
    }

    @Override
    public int getItemViewType(int position) {
        int type = getLayoutType(position);
        // Only wuliao rows look into wuliaoItems, so the list is non-null here whenever such rows
        // exist.
        if (type == TYPE_WULIAO && wuliaoItems.get(wuliaoIndex(position)).getType() == WULIAO_VIDEO) {
            return TYPE_VIDEO;
        }
        return type;
    }

    private int wuliaoIndex(int position) {
        // Subtracts the rows above plus the wuliao title: with 5 headers and 7 images, position 13
        // is wuliao item 0.
        return position - countHeaders() - getImageCount() - 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // TYPE_HOT_TITLE and TYPE_WULIAO_TITLE both fall to the default case and share the
        // section-title layout.
        switch (viewType) {
            case TYPE_SEARCH:
                return new SearchHeaderViewHolder(parent.getContext(), inflater.inflate(R.layout.item_search_header, parent, false));
            case TYPE_CATEGORY:
                CategoryItemViewHolder categoryHolder = new CategoryItemViewHolder(inflater.inflate(R.layout.item_category_row, parent, false));
                categoryHolder.setRequestManager(requestManager);
                return categoryHolder;
            case TYPE_IMAGE:
                ImageViewHolder imageHolder = new ImageViewHolder(inflater.inflate(R.layout.item_image, parent, false));
                imageHolder.setRequestManager(requestManager);
                // The listener reads the index that bind stores on the cell, which is the index
                // into images.
                imageHolder.setListener(new WuliaoGridImageClickListener(this));
                return imageHolder;
            case TYPE_VIDEO:
                VideoHolder videoHolder = new VideoHolder(inflater.inflate(R.layout.item_wuliao, parent, false), false, shareApi);
                videoHolder.setGridRow(true);
                return videoHolder;
            case TYPE_WULIAO:
                return new SingleImageHolder(inflater.inflate(R.layout.item_wuliao, parent, false), false);
            default:
                return new SimpleViewHolder(inflater.inflate(R.layout.item_section_title, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This uses getLayoutType, not getItemViewType, so video rows also take the TYPE_WULIAO
        // branch; the instanceof check below tells them apart.
        int type = getLayoutType(position);
        if (type == TYPE_CATEGORY) {
            // The category row at position p holds categories from (p - 1) * CELLS onward: with 10
            // categories, position 3 starts at 8 and gets only 8 and 9.
            int start = (position - 1) * CategoryItemViewHolder.CELLS;
            ((CategoryItemViewHolder) holder).setItems(
                    categories.subList(start, Math.min(start + CategoryItemViewHolder.CELLS, categories.size())));
        } else if (type == TYPE_IMAGE) {
            ((ImageViewHolder) holder).bind(images, position - countHeaders());
        } else if (type == TYPE_HOT_TITLE || type == TYPE_WULIAO_TITLE) {
            boolean hot = type == TYPE_HOT_TITLE;
            ((TextView) holder.itemView.findViewById(R.id.sectionTitle)).setText(hot ? R.string.hot_heads : R.string.feed_items);
            View more = holder.itemView.findViewById(R.id.sectionMore);
            // The "more" link shows only on the hot-heads title; the wuliao title hides it with
            // GONE, though it keeps the same listener.
            more.setVisibility(hot ? View.VISIBLE : View.GONE);
            more.setOnClickListener(moreClickListener);
        } else if (type == TYPE_WULIAO) {
            int index = wuliaoIndex(position);
            BaseWuliaoHolder wuliaoHolder = (BaseWuliaoHolder) holder;
            wuliaoHolder.setListener(shareApi);
            if (holder instanceof VideoHolder) {
                ((VideoHolder) holder).setCallback(new WuliaoGridPlaybackCallback(this, holder));
            }
            wuliaoHolder.bind(wuliaoItems.get(index));
            // A new listener on each bind carries the item's index as of that bind.
            holder.itemView.setOnClickListener(new WuliaoGridItemClickListener(this, index));
            holder.itemView.findViewById(R.id.wuliaoAction).setOnClickListener(addClickListener);
        }
    }

    public void setCategories(List<CategoryItem> categories) {
        // Keeps the caller's list itself, unlike setImages and setWuliaoItems, which copy.
        this.categories = categories;
        notifyDataSetChanged();
    }

    /** Adds wuliao items after the others (appendToEnd) or before them. */
    public void updateWuliao(List<WuliaoItem> wuliaoItems, boolean appendToEnd) {
        if (this.wuliaoItems == null) {
            this.wuliaoItems = new ArrayList<WuliaoItem>();
        }
        // Inserting at 0 puts the whole new batch, in its own order, ahead of the old items: old
        // [A, B] plus [C, D] gives [C, D, A, B].
        this.wuliaoItems.addAll(appendToEnd ? this.wuliaoItems.size() : 0, wuliaoItems);
        notifyDataSetChanged();
    }

    public void setImages(List<ImageBean> images) {
        this.images = new ArrayList<ImageBean>(images);
        notifyDataSetChanged();
    }

    public void appendImages(List<ImageBean> images) {
        if (this.images == null) {
            this.images = new ArrayList<ImageBean>();
        }
        this.images.addAll(images);
        notifyDataSetChanged();
    }

    public int getImageCount() {
        return images == null ? 0 : images.size();
    }

    /** The images shown, in their order. */
    public List<ImageBean> getImages() {
        return images == null ? new ArrayList<ImageBean>() : images;
    }

    public int getSpanSize(int position) {
        return getLayoutType(position) == TYPE_IMAGE ? 1 : SPAN_COUNT;
    }

    public void setWuliaoItems(List<WuliaoItem> wuliaoItems) {
        this.wuliaoItems = new ArrayList<WuliaoItem>(wuliaoItems);
        notifyDataSetChanged();
    }

    public int getWuliaoCount() {
        return wuliaoItems == null ? 0 : wuliaoItems.size();
    }

    /** The row kind at position: TYPE_SEARCH .. TYPE_WULIAO. */
    public int getLayoutType(int position) {
        // The checks follow the row order: search, categories, hot title, images, wuliao title,
        // wuliao.
        if (position == 0) {
            return TYPE_SEARCH;
        }
        int headers = countHeaders();
        // With 3 category rows (headers = 5) and 7 images, positions 1..3 are categories, 4 is the
        // hot title, 5..11 are images, 12 is the wuliao title and 13 onward are wuliao rows.
        if (position < headers - 1) {
            return TYPE_CATEGORY;
        }
        if (position == headers - 1) {
            return TYPE_HOT_TITLE;
        }
        if (position < headers + getImageCount()) {
            return TYPE_IMAGE;
        }
        return position == headers + getImageCount() ? TYPE_WULIAO_TITLE : TYPE_WULIAO;
    }

    public void clearItems() {
        // Afterwards only the search header and the hot-heads title remain.
        categories = null;
        images = null;
        wuliaoItems = null;
        notifyDataSetChanged();
    }

    public void refreshItems() {
        notifyDataSetChanged();
    }

    /**
     * onTagClick passes the tag together with an int action code; onImageClick the position of the
     * image among the images.
     */
    public interface OnWuliaoActionListener {
        void onWuliaoClick(WuliaoItem wuliaoItem);

        void onTagClick(String tag, int action);

        void onImageClick(int position);
    }
}
