package com.brirenix.boringcore.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ali.fixHelper;
import com.brirenix.boringcore.holder.VideoHolder;
import com.brirenix.boringcore.bean.WuliaoItem;
import com.brirenix.boringcore.bean.WuliaoItemComment;
import com.ralmeza.common.share.ShareApi;

import java.lang.ref.WeakReference;
import java.util.List;

public class CommentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	// Registers the native method bodies of this class.
	static {
		// The static block links the native bodies when the class initialises, before any instance
		// method can run.
		fixHelper.fixfunc(new int[]{11835, 11836, 11837, 11838, 11839, 11840, 11841, 11842, 11843, 11844, 11845});
	}

	public CommentListAdapter(WuliaoItem paramWuliaoItem, ShareApi paramShareApi) {}

	private native int e(int paramInt);

	private native WuliaoItemComment d(int paramInt);

	@Override
	public native int getItemCount();

	@Override
	public native int getItemViewType(int paramInt);

	@Override
	public native RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt);

	@Override
	public native void onBindViewHolder(RecyclerView.ViewHolder paramViewHolder, int paramInt);

	public native void a(List<WuliaoItemComment> paramList, int paramInt);

	public native void b(List<WuliaoItemComment> paramList, int paramInt);

	public native void d();

	public native void e();

	/**
	 * Hot comments are held apart from comments, so each list can change without touching the
	 * other.
	 */
	private List<WuliaoItemComment> hotComments;
	private List<WuliaoItemComment> comments;
	private WuliaoItem item;
	/**
	 * A weak reference, so the holder can be collected while the adapter lives. get() may return
	 * null.
	 */
	private WeakReference<VideoHolder> listenerRef;
	private ShareApi loader;
}
