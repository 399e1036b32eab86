package com.brirenix.headportrait.ui.adapter;

import android.support.v7.widget.RecyclerView;

import com.ali.fixHelper;
import com.brirenix.boringcore.holder.VideoHolder;

import java.lang.ref.WeakReference;

class WuliaoGridPlaybackCallback implements VideoHolder.PlaybackCallback {
    /**
     * Holds the row's ViewHolder; onPrepared may run after that holder has been recycled for
     * another row.
     */
    RecyclerView.ViewHolder holder;
    WuliaoGridAdapter adapter;

    static {
        fixHelper.fixfunc(new int[]{6412, 6413});
    }

    WuliaoGridPlaybackCallback(WuliaoGridAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /** Remembers the row whose video plays. */
    @Override
    public void onPrepared() {
        WuliaoGridAdapter.setCallbackRef(adapter, new WeakReference<VideoHolder>((VideoHolder) holder));
    }
}
