package com.brirenix.boringcore.activity;

import android.view.View;

import com.ali.fixHelper;

class HeadClickListener implements View.OnClickListener {
	// Registers the native method bodies of this class.
	static {
		fixHelper.fixfunc(new int[]{10140, 10141});
	}

	/**
	 * Holds the adapter, and through it the enclosing activity, while the view keeps this
	 * listener.
	 */
	HeadClickListener(BoringShowHeadActivity.HeadPagerAdapter paramHeadPagerAdapter) {
		this.adapter = paramHeadPagerAdapter;
	}

	/** A tap on a GIF closes the viewer. */
	@Override
	public void onClick(View paramView) {
		adapter.close();
	}

	BoringShowHeadActivity.HeadPagerAdapter adapter;
}
