package com.brirenix.headportrait.ui.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Keeps the passed activity reachable while registered, like the other click listener of this
 * activity.
 */
class ContactsImageSetSecondClickListener implements View.OnClickListener {
	ContactsImageSetActivity activity;

	static {
		// method bodies are supplied natively by the hotfix runtime
		fixHelper.fixfunc(new int[]{2965, 2966});
	}

	ContactsImageSetSecondClickListener(ContactsImageSetActivity paramContactsImageSetActivity) {
		this.activity = paramContactsImageSetActivity;
	}

	@Override
	public native void onClick(View paramView);
}
