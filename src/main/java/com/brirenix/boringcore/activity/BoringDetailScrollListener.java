/*
 * Turns the list's scroll-to-end signal into a request for the next comment page, which the detail
 * screen skips while one is loading or once a short page ended the list.
 */
package com.brirenix.boringcore.activity;

import com.ali.fixHelper;
import com.brirenix.boringcore.LoadMoreRecyclerView;

class BoringDetailScrollListener implements LoadMoreRecyclerView.OnScrollToEndListener {
	// Registers the native method bodies of this class.
	static {
		fixHelper.fixfunc(new int[]{4769, 4770});
	}

	BoringDetailScrollListener(BoringDetailActivity paramBoringDetailActivity) {
		this.activity = paramBoringDetailActivity;
	}

	@Override
	public void onScrollToEnd() {
		activity.loadMore();
	}

	BoringDetailActivity activity;
}
