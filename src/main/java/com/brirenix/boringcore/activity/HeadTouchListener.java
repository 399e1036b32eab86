package com.brirenix.boringcore.activity;

import com.ali.fixHelper;
import com.ralmeza.common.photoview.PhotoImageView;

class HeadTouchListener implements PhotoImageView.TouchListener {
	// Registers the native method bodies of this class.
	static {
		fixHelper.fixfunc(new int[]{10105, 10106, 10107});
	}

	/**
	 * Through the inner adapter, this listener also keeps the enclosing activity reachable.
	 */
	HeadTouchListener(BoringShowHeadActivity.HeadPagerAdapter paramHeadPagerAdapter) {
		this.adapter = paramHeadPagerAdapter;
	}

	/** A long press has no action in this viewer. */
	@Override
	public void onLongPress() {
	}

	/** A tap closes the viewer. */
	@Override
	public void onTap() {
		adapter.close();
	}

	BoringShowHeadActivity.HeadPagerAdapter adapter;
}
