/*
 * Handler shared by the wuliao rows' action views. It sends the tapped view's text to the
 * adapter's listener as a tag with action TAG_FROM_WULIAO.
 */
package com.brirenix.headportrait.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;

class WuliaoGridAdapter$2 implements View.OnClickListener {
    WuliaoGridAdapter adapter;

    static {
        fixHelper.fixfunc(new int[]{7262, 7263});
    }

    WuliaoGridAdapter$2(WuliaoGridAdapter adapter) {
        this.adapter = adapter;
    }

    /** A wuliao row's tag: search for it. */
    @Override
    public void onClick(View view) {
        // The listener is read on each tap, and the view must be a TextView.
        WuliaoGridAdapter.getListener(adapter).onTagClick(((TextView) view).getText().toString(), WuliaoGridAdapter.TAG_FROM_WULIAO);
    }
}
