/*
 * Made for each feed row when ItemListAdapter binds it; a click hands the stored position to
 * ItemListAdapter.clickItem, which drops it when no listener is set or the position is past the
 * items.
 */
package com.brirenix.boringcore.adapter;

import android.view.View;

import com.ali.fixHelper;

class ItemListClickListener implements View.OnClickListener {
	// Registers the native method bodies of this class.
	static {
		fixHelper.fixfunc(new int[]{2149, 2150});
	}

	ItemListClickListener(ItemListAdapter paramItemListAdapter, int paramInt) {
		this.adapter = paramItemListAdapter;
		this.position = paramInt;
	}

	@Override
	public void onClick(View paramView) {
		ItemListAdapter.clickItem(adapter, position);
	}

	ItemListAdapter adapter;
	int position;
}
