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

	/** The "after" side goes when the comparison is hidden. */
	@Override
	public void onHideEnd() {
		EditImageActivity.getSecondPreview(touchListener.activity).setImageDrawable(null);
	}

	@Override
	public void onHideStart() {
	}

	@Override
	public void onRevealEnd() {
	}

	/** The "after" side shows the picture as it would be saved. */
	@Override
	public void onRevealStart() {
		EditImageActivity.getSecondPreview(touchListener.activity)
				.setImageBitmap(EditImageActivity.renderBitmap(touchListener.activity));
	}
}
