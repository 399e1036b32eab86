package com.brirenix.boringcore.adapter;

import android.support.v7.widget.RecyclerView;

import com.ali.fixHelper;
import com.brirenix.boringcore.holder.VideoHolder;

class CommentPlaybackCallback implements VideoHolder.PlaybackCallback {
	// Registers the native method bodies of this class.
	static {
		fixHelper.fixfunc(new int[]{8527, 8528});
	}

	/**
	 * Keeps both the adapter and the holder strongly reachable while this callback exists.
	 */
	CommentPlaybackCallback(CommentListAdapter paramCommentListAdapter, RecyclerView.ViewHolder paramViewHolder) {
		this.adapter = paramCommentListAdapter;
		this.holder = paramViewHolder;
	}

	/** This row's video is the one playing. */
	@Override
	public void onPrepared() {
		CommentListAdapter.setPlayingHolder(adapter, (VideoHolder) holder);
	}

	CommentListAdapter adapter;
	RecyclerView.ViewHolder holder;
}
