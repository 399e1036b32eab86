package com.brirenix.boringcore.holder;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.brirenix.boringcore.bean.WuliaoItem;
import com.ralmeza.common.share.ShareApi;

/**
 * 瓜田Item holder的基类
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
    /**
     * Private; subclasses reach it only through setListener.
     */
    private ShareApi listener;
    protected TextView nameView;
    protected View topDivider;

    private WuliaoItem item;
    private boolean expanded;
    protected int position;

    public BaseWuliaoHolder(View itemView, boolean expanded) {
        super(itemView);
    }

    private native RelativeLayout.LayoutParams buildLayoutParams(View v);

    /**
     * Public entry point for binding an item. bindBase and bindExtras are also public and can be
     * called on their own.
     */
    public native void bind(WuliaoItem item);

    public native void setListener(ShareApi listener);

    private native String formatDate(long timestamp);

    private native TextView findCountView();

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

    public native void bindBase();

    public native void bindExtras();
}
