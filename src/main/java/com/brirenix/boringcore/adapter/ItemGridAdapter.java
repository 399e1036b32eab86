/*
 * Recycler adapter over a list of WuliaoItems whose counting, row kinds, holder creation and
 * binding are native methods. It keeps a ShareApi, an ItemSelectListener and a weak reference to
 * one VideoHolder. Its click listener and playback callback are each made with this adapter.
 */
package com.brirenix.boringcore.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ali.fixHelper;
import com.brirenix.boringcore.holder.BaseWuliaoHolder;
import com.brirenix.boringcore.holder.VideoHolder;
import com.brirenix.boringcore.bean.WuliaoItem;
import com.ralmeza.common.share.ShareApi;

import java.lang.ref.WeakReference;
import java.util.List;

public class ItemGridAdapter extends RecyclerView.Adapter {
	// Registers the native method bodies of this class.
	static {
		fixHelper.fixfunc(new int[]{12055, 12056, 12057, 12058, 12059, 12060, 12061, 12062, 12063, 12064});
	}

	public ItemGridAdapter(ShareApi paramShareApi) {}

	@Override
	public native int getItemCount();

	@Override
	public native int getItemViewType(int paramInt);

	@Override
	public native RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt);

	public native void setItems(List<WuliaoItem> paramList);

	public native void addItems(List<WuliaoItem> paramList, boolean paramBoolean);

	@Override
	public native void onBindViewHolder(RecyclerView.ViewHolder paramViewHolder, int paramInt);

	public native void setItemSelectListener(ItemSelectListener paramItemSelectListener);

	public native void a(BaseWuliaoHolder paramBaseWuliaoHolder, int paramInt);

	public native BaseWuliaoHolder c(ViewGroup paramViewGroup, int paramInt);

	/**
	 * Weak, so a video row the RecyclerView lets go is not kept alive by this adapter.
	 */
	private WeakReference<VideoHolder> listenerRef;
	private List<WuliaoItem> items;
	private ShareApi loader;
	private ItemSelectListener listener;

	/**
	 * Takes a chosen WuliaoItem; it is set through setItemSelectListener.
	 */
	public static abstract interface ItemSelectListener {
		public abstract void onItemSelected(WuliaoItem paramWuliaoItem);
	}
}
