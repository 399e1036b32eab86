/*
 * Playback callback holding an ItemGridAdapter and the holder it was made for; onPrepared is
 * native, unlike ItemListPlaybackCallback, which records its holder as the playing row.
 */
package com.brirenix.boringcore.adapter;

import com.ali.fixHelper;
import com.brirenix.boringcore.holder.BaseWuliaoHolder;
import com.brirenix.boringcore.holder.VideoHolder;

class ItemGridPlaybackCallback implements VideoHolder.PlaybackCallback {
	// Registers the native method bodies of this class.
	static {
		fixHelper.fixfunc(new int[]{9808, 9809});
	}

	ItemGridPlaybackCallback(ItemGridAdapter paramItemGridAdapter, BaseWuliaoHolder paramBaseWuliaoHolder) {
		this.adapter = paramItemGridAdapter;
		this.holder = paramBaseWuliaoHolder;
	}

	@Override
	public native void onPrepared();

	ItemGridAdapter adapter;
	BaseWuliaoHolder holder;
}
