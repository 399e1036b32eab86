package com.brirenix.headportrait.ui.adapter;

import android.view.View;

import com.ali.fixHelper;

/**
 * Holds only the adapter reference, with no holder or position.
 */
class ChoiceAdapter$1 implements View.OnClickListener {
    ChoiceAdapter adapter;

    static {
        fixHelper.fixfunc(new int[]{5676, 5677});
    }

    ChoiceAdapter$1(ChoiceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public native void onClick(View view);
}
