package com.brirenix.headportrait.ui.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Keeps the passed activity reachable for as long as this listener stays registered.
 */
class ContactsImageSetFirstClickListener implements View.OnClickListener {
	ContactsImageSetActivity activity;

	static {
		// method bodies are supplied natively by the hotfix runtime
		fixHelper.fixfunc(new int[]{2878, 2879});
	}

	ContactsImageSetFirstClickListener(ContactsImageSetActivity paramContactsImageSetActivity) {
		this.activity = paramContactsImageSetActivity;
	}

	@Override
	public native void onClick(View paramView);
}
