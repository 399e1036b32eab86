package com.brirenix.headportrait.ui.activity;

import android.support.v4.view.ViewPager;

import com.ali.fixHelper;

/**
 * Holds the editor activity; the two a methods are separate overloads, chosen by parameter list,
 * not by name.
 */
class EditImageActivity$7 implements ViewPager.OnPageChangeListener {
	EditImageActivity activity;

	static {
		// method bodies are supplied natively by the hotfix runtime
		fixHelper.fixfunc(new int[]{5739, 5740, 5741, 5742});
	}

	EditImageActivity$7(EditImageActivity paramEditImageActivity) {
		this.activity = paramEditImageActivity;
	}

	/** The tab of the page shown is marked. */
	@Override
	public void onPageSelected(int paramInt) {
		EditImageActivity.initTabs(activity);
	}

	@Override
	public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2) {
	}

	@Override
	public void onPageScrollStateChanged(int paramInt) {
	}
}
