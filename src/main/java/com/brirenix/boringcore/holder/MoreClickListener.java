package com.brirenix.boringcore.holder;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click handler tied to one holder; the holder reference is set once, in the constructor.
 */
class MoreClickListener implements View.OnClickListener {
    static{fixHelper.fixfunc(new int[]{8136,8137});}

    BaseWuliaoHolder holder;

    MoreClickListener(BaseWuliaoHolder holder) {
        this.holder = holder;
    }

    @Override
    public native void onClick(View v);
}
