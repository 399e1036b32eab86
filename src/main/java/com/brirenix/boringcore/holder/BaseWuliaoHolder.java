/*
 * Binds one feed item into the shared item_wuliao row and leaves the middle content to subclasses.
 * The constructor looks up each fixed view once and connects the more button to MoreClickListener.
 * bind stores the item, then fills the header and text through bindBase, puts the subclass's view
 * from createContentView into container, and ends with bindExtras. bindBase and bindExtras read
 * the stored item, so they must not run before a bind. The package-level getItem and getShareApi
 * let the listener classes reach the private item and the share callbacks that setListener
 * supplies.
 */
package com.brirenix.boringcore.holder;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.view.ViewGroup;

import com.ali.fixHelper;
import com.brirenix.boringcore.bean.WuliaoItem;
import com.brirenix.headportrait.R;
import com.ralmeza.common.share.ShareApi;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 瓜田Item holder的基类
 * <p>Layout item_wuliao: author and time, the text, the subclass's content in container, the tag
 * on actionButton and the comment count. addTime is in milliseconds.
 */
public abstract class BaseWuliaoHolder extends RecyclerView.ViewHolder {
    static{fixHelper.fixfunc(new int[]{5951,5952,5953,5954,5955,5956,5957,5958});}

    protected TextView titleView;
    protected TextView subtitleView;
    protected TextView timeView;
    protected TextView countView;
    protected View moreView;
    protected View bottomDivider;
    protected Button actionButton;
    protected RelativeLayout container;
    private ShareApi listener;
    protected TextView nameView;
    protected View topDivider;

    private WuliaoItem item;
    /**
     * Fixed at construction; it only decides whether the content shows as a subtitle under a
     * title.
     */
    private boolean expanded;
    protected int position;

    public BaseWuliaoHolder(View itemView, boolean expanded) {
        super(itemView);
        this.expanded = expanded;
        topDivider = itemView.findViewById(R.id.wuliaoTopDivider);
        nameView = (TextView) itemView.findViewById(R.id.wuliaoName);
        timeView = (TextView) itemView.findViewById(R.id.wuliaoTime);
        moreView = itemView.findViewById(R.id.wuliaoMore);
        titleView = (TextView) itemView.findViewById(R.id.wuliaoTitle);
        subtitleView = (TextView) itemView.findViewById(R.id.wuliaoSubtitle);
        container = (RelativeLayout) itemView.findViewById(R.id.wuliaoContainer);
        actionButton = (Button) itemView.findViewById(R.id.wuliaoAction);
        countView = findCountView();
        bottomDivider = itemView.findViewById(R.id.wuliaoBottomDivider);
        // One listener per row. It reads the current item at click time through getItem, so
        // rebinding needs no new listener.
        moreView.setOnClickListener(new MoreClickListener(this));
    }

    /** Lets the row's listeners reach its item. */
    static WuliaoItem getItem(BaseWuliaoHolder holder) {
        return holder.item;
    }

    /** Lets the row's listeners reach its share callbacks. */
    static ShareApi getShareApi(BaseWuliaoHolder holder) {
        return holder.listener;
    }

    private RelativeLayout.LayoutParams buildLayoutParams(View v) {
        return new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void bind(WuliaoItem item) {
        // Stored first because bindBase, bindExtras and the row's listeners all read this field,
        // not the argument.
        this.item = item;
        bindBase();
        // A recycled row still holds the previous item's content view; removing it first leaves
        // container with at most one content view.
        container.removeAllViews();
        View content = createContentView(item);
        // A null content view, as from a text-only item, leaves container empty.
        if (content != null) {
            container.addView(content, buildLayoutParams(content));
        }
        bindExtras();
    }

    public void setListener(ShareApi listener) {
        this.listener = listener;
    }

    private String formatDate(long timestamp) {
        // A new formatter on each call, in the device's locale; for example, 0L shows as
        // 1970-01-01 00:00 in a UTC zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(timestamp));
    }

    private TextView findCountView() {
        return (TextView) itemView.findViewById(R.id.wuliaoCount);
    }

    /**
     * 子类重写此方法实现瓜的内容
     * @param item 瓜数据
     * @return 内容View
     */
    abstract View createContentView(WuliaoItem item);
    /**
     * 子类重写此方法，返回该项的图片
     * @return 图片
     */
    abstract Bitmap loadThumbnail();

    /** Author, time, text (the title, else the content) and comment count. */
    public void bindBase() {
        nameView.setText(item.getAuthor());
        timeView.setText(formatDate(item.getAddTime()));
        titleView.setText(item.getTitle() != null ? item.getTitle() : item.getContent());
        // Example: title "A" with content "B" shows A, and shows B below it only when expanded; a
        // null title shows B as the main text and hides the subtitle.
        subtitleView.setVisibility(expanded && item.getTitle() != null && item.getContent() != null ? View.VISIBLE : View.GONE);
        subtitleView.setText(item.getContent());
        countView.setText(String.valueOf(item.getCommentCount()));
    }

    /** The tag on actionButton, hidden when the item has none. */
    public void bindExtras() {
        // A null tag and an empty tag both hide the button; setText still runs so a recycled row
        // never keeps an old tag.
        boolean tagged = item.getTag() != null && item.getTag().length() > 0;
        actionButton.setVisibility(tagged ? View.VISIBLE : View.GONE);
        actionButton.setText(item.getTag());
    }
}
