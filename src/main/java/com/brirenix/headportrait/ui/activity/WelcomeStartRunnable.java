/*
 * Runs when the splash timer ends and hands over to the main screen; goToMain returns early if the
 * activity is already finishing.
 */
package com.brirenix.headportrait.ui.activity;

import com.ali.fixHelper;

class WelcomeStartRunnable implements Runnable {

	WelcomeActivity activity;

	static {
		fixHelper.fixfunc(new int[]{76, 77});
	}

	WelcomeStartRunnable(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		WelcomeActivity.startMain(activity);
	}
}
