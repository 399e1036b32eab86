package com.brirenix.boringcore.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ali.fixHelper;
import com.brirenix.boringcore.holder.BaseWuliaoHolder;
import com.brirenix.boringcore.holder.MultiImageHolder;
import com.brirenix.boringcore.holder.SingleImageHolder;
import com.brirenix.boringcore.holder.StatusHolder;
import com.brirenix.boringcore.holder.VideoHolder;
import com.brirenix.boringcore.bean.WuliaoItem;
import com.brirenix.headportrait.R;
import com.ralmeza.common.share.ShareApi;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Parameterised with RecyclerView.ViewHolder, so any holder subclass can be created and bound.
 * <p>The feed's rows, newest first: a video row (type 3), a row of several pictures, or a row of
 * one picture or text; then, once there are rows, a status row (more loading, or the end).
 */
public class ItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	// Registers the native method bodies of this class.
	static {
		fixHelper.fixfunc(new int[]{12086, 12087, 12088, 12089, 12090, 12091, 12092, 12093, 12094, 12095});
	}

	public static final int TYPE_SINGLE = 0;
	public static final int TYPE_MULTI = 1;
	public static final int TYPE_VIDEO = 2;
	public static final int TYPE_STATUS = 3;
	static final int WULIAO_VIDEO = 3;

	public ItemListAdapter(ShareApi paramShareApi) {
		loader = paramShareApi;
		items = new ArrayList<WuliaoItem>();
	}

	@Override
	public int getItemCount() {
		return items.isEmpty() ? 0 : items.size() + 1;
	}

	/** The feed rows, without the status row. */
	public int getWuliaoCount() {
		return items.size();
	}

	@Override
	public int getItemViewType(int paramInt) {
		if (paramInt == items.size()) {
			return TYPE_STATUS;
		}
		WuliaoItem item = items.get(paramInt);
		if (item.getType() == WULIAO_VIDEO) {
			return TYPE_VIDEO;
		}
		return item.getImages() != null && item.getImages().size() > 1 ? TYPE_MULTI : TYPE_SINGLE;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt) {
		LayoutInflater inflater = LayoutInflater.from(paramViewGroup.getContext());
		if (paramInt == TYPE_STATUS) {
			return new StatusHolder(inflater.inflate(R.layout.item_status, paramViewGroup, false));
		}
		View row = inflater.inflate(R.layout.item_wuliao, paramViewGroup, false);
		if (paramInt == TYPE_VIDEO) {
			return new VideoHolder(row, false, loader);
		}
		return paramInt == TYPE_MULTI ? new MultiImageHolder(row, false) : new SingleImageHolder(row, false);
	}

	/** Shows these rows instead of the ones shown. */
	public void setItems(List<WuliaoItem> paramList) {
		items = new ArrayList<WuliaoItem>(paramList);
		notifyDataSetChanged();
	}

	/** Adds rows: after the others (older ones) or, when false, before them (newer ones). */
	public void addItems(List<WuliaoItem> paramList, boolean paramBoolean) {
		items.addAll(paramBoolean ? items.size() : 0, paramList);
		notifyDataSetChanged();
	}

	/** Whether the status row says the list has ended. */
	public void setEnded(boolean ended) {
		this.ended = ended;
		notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder paramViewHolder, int paramInt) {
		if (paramViewHolder instanceof StatusHolder) {
			String text = paramViewHolder.itemView.getContext().getString(ended ? R.string.feed_no_more : R.string.feed_loading_more);
			((StatusHolder) paramViewHolder).bind(text, !ended, ended);
			return;
		}
		BaseWuliaoHolder holder = (BaseWuliaoHolder) paramViewHolder;
		holder.setListener(loader);
		if (holder instanceof VideoHolder) {
			((VideoHolder) holder).setCallback(new ItemListPlaybackCallback(this, holder));
		}
		holder.bind(items.get(paramInt));
		holder.itemView.setOnClickListener(new ItemListClickListener(this, paramInt));
	}

	public void setItemClickListener(ItemClickListener paramItemClickListener) {
		listener = paramItemClickListener;
	}

	/** Lets ItemListClickListener hand the row's item to the click listener. */
	static void clickItem(ItemListAdapter adapter, int position) {
		if (adapter.listener != null && position < adapter.items.size()) {
			adapter.listener.onItemClick(adapter.items.get(position));
		}
	}

	/** Pauses the video of the row that plays, if one does. */
	public void pausePlayer() {
		if (listenerRef != null && listenerRef.get() != null) {
			listenerRef.get().pausePlayer();
		}
	}

	/** Lets the video of the row that played go. */
	public void releasePlayer() {
		if (listenerRef != null && listenerRef.get() != null) {
			listenerRef.get().releasePlayer();
		}
		listenerRef = null;
	}

	/** Lets ItemListPlaybackCallback note the row whose video is ready. */
	static void setPlayingHolder(ItemListAdapter adapter, VideoHolder holder) {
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
	private boolean ended;

	/**
	 * This interface receives the clicked WuliaoItem, not its row position.
	 */
	public static abstract interface ItemClickListener {
		public abstract void onItemClick(WuliaoItem paramWuliaoItem);
	}
}
