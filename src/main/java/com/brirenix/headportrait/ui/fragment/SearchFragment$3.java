package com.brirenix.headportrait.ui.fragment;

import android.view.View;

import com.ali.fixHelper;
import com.brirenix.headportrait.ui.view.IOSSearchBar;

/**
 * Relays search bar state to the fragment: a(View) gets the bar, a(boolean) whether the text is
 * empty, and b(boolean) whether it is shrunk.
 */
class SearchFragment$3 implements IOSSearchBar.OnStateChangeListener {
    SearchFragment fragment;

    static {
        // Native method bodies are supplied through fixHelper
        fixHelper.fixfunc(new int[]{12320, 12321, 12322, 12323});
    }

    SearchFragment$3(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public native void a(View v);

    @Override
    public native void a(boolean empty);

    @Override
    public native void b(boolean shrunk);
}
