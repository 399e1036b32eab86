package com.brirenix.boringcore.adapter;

import android.support.v7.widget.RecyclerView;

import com.ali.fixHelper;
import com.brirenix.boringcore.holder.VideoHolder;

class ItemListPlaybackCallback implements VideoHolder.PlaybackCallback {
	// Registers the native method bodies of this class.
	static {
		fixHelper.fixfunc(new int[]{2113, 2114});
	}

	/**
	 * Keeps the holder strongly reachable for as long as this callback exists.
	 */
	ItemListPlaybackCallback(ItemListAdapter paramItemListAdapter,
			RecyclerView.ViewHolder paramViewHolder) {
		this.adapter = paramItemListAdapter;
		this.holder = paramViewHolder;
	}

	/** This row's video is the one playing. */
	@Override
	public void onPrepared() {
		ItemListAdapter.setPlayingHolder(adapter, (VideoHolder) holder);
	}

	ItemListAdapter adapter;
	RecyclerView.ViewHolder holder;
}
