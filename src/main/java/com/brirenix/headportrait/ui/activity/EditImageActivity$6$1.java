package com.brirenix.headportrait.ui.activity;

import com.ali.fixHelper;
import com.brirenix.headportrait.ui.view.reveal.RevealAnimator;

/**
 * Reveal and hide each report a start and an end; the activity is reached only through
 * touchListener.activity.
 */
class EditImageActivity$6$1 implements RevealAnimator.RevealListener {
	EditImageActivity$6 touchListener;

	static {
		// method bodies are supplied natively by the hotfix runtime
		fixHelper.fixfunc(new int[]{1365, 1366, 1367, 1368, 1369});
	}

	EditImageActivity$6$1(EditImageActivity$6 paramAnonymous6) {
		this.touchListener = paramAnonymous6;
	}

	@Override
	public native void onHideEnd();

	@Override
	public native void onHideStart();

	@Override
	public native void onRevealEnd();

	@Override
	public native void onRevealStart();
}
