package com.brirenix.boringcore.activity;

import android.view.View;

import com.ali.fixHelper;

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

	@Override
	public native void onClick(View paramView);

	BoringDetailActivity activity;
}
