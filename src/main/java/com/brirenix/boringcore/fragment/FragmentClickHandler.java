/*
 * Click listener bound to one BoringBaseFragment through a package-visible field; its onClick is
 * declared native.
 */
package com.brirenix.boringcore.fragment;

import android.view.View;

import com.ali.fixHelper;

class FragmentClickHandler implements View.OnClickListener {
    BoringBaseFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{10787, 10788});
    }

    FragmentClickHandler(BoringBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public native void onClick(View v);
}
