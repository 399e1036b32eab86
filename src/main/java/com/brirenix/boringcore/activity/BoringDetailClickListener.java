package com.brirenix.boringcore.activity;

import android.view.View;

import com.ali.fixHelper;
import com.brirenix.headportrait.R;

class BoringDetailClickListener implements View.OnClickListener {
	// Registers the native method bodies of this class.
	static {
		fixHelper.fixfunc(new int[]{1224, 1225});
	}

	/**
	 * Keeps the activity reachable for as long as any view still holds this listener.
	 */
	BoringDetailClickListener(BoringDetailActivity paramBoringDetailActivity) {
		this.activity = paramBoringDetailActivity;
	}

	/** The title bar: back closes the screen, share sends the item's link to a WeChat chat. */
	@Override
	public void onClick(View paramView) {
		if (paramView.getId() == R.id.detailShare) {
			activity.share();
		} else {
			activity.finish();
		}
	}

	BoringDetailActivity activity;
}
