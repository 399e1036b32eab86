/*
 * Click listener holding one ItemGridAdapter and a row position fixed when it is made; its onClick
 * is a native method.
 */
package com.brirenix.boringcore.adapter;

import android.view.View;

import com.ali.fixHelper;

class ItemGridClickListener implements View.OnClickListener {
	// Registers the native method bodies of this class.
	static {
		fixHelper.fixfunc(new int[]{9193, 9194});
	}

	ItemGridClickListener(ItemGridAdapter paramItemGridAdapter, int paramInt) {
		this.adapter = paramItemGridAdapter;
		this.position = paramInt;
	}

	@Override
	public native void onClick(View paramView);

	ItemGridAdapter adapter;
	int position;
}
