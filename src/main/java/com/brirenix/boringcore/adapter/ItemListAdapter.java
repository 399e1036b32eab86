package com.brirenix.boringcore.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ali.fixHelper;
import com.brirenix.boringcore.holder.VideoHolder;
import com.brirenix.boringcore.bean.WuliaoItem;
import com.brirenix.boringcore.media.VideoPlayer;
import com.ralmeza.common.share.ShareApi;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Parameterised with RecyclerView.ViewHolder, so any holder subclass can be created and bound.
 */
public class ItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	// Registers the native method bodies of this class.
	static {
		fixHelper.fixfunc(new int[]{12086, 12087, 12088, 12089, 12090, 12091, 12092, 12093, 12094, 12095});
	}

	public ItemListAdapter(ShareApi paramShareApi) {}

	@Override
	public native int getItemCount();

	@Override
	public native int getItemViewType(int paramInt);

	@Override
	public native RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt);

	public native void a(List<WuliaoItem> paramList);

	public native void a(List<WuliaoItem> paramList, boolean paramBoolean);

	@Override
	public native void onBindViewHolder(RecyclerView.ViewHolder paramViewHolder, int paramInt);

	public native void a(ItemClickListener paramItemClickListener);

	/** Pauses the video of the row that plays, if one does. */
	public void d() {
		if (listenerRef != null && listenerRef.get() != null) {
			VideoPlayer.getInstance().pause();
		}
	}

	/** Lets the video of the row that played go. */
	public void e() {
		if (listenerRef != null && listenerRef.get() != null) {
			listenerRef.get().releasePlayer();
		}
		listenerRef = null;
	}

	/** Lets ItemListPlaybackCallback note the row whose video is ready. */
	static void access$200(ItemListAdapter adapter, VideoHolder holder) {
		adapter.listenerRef = new WeakReference<VideoHolder>(holder);
	}

	/**
	 * A weak reference, so a holder can be collected while this adapter lives. A null result from
	 * get() must be expected.
	 */
	private WeakReference<VideoHolder> listenerRef;
	private List<WuliaoItem> items;
	private ShareApi loader;
	private ItemClickListener listener;

	/**
	 * This interface receives the clicked WuliaoItem, not its row position.
	 */
	public static abstract interface ItemClickListener {
		public abstract void onItemClick(WuliaoItem paramWuliaoItem);
	}
}
