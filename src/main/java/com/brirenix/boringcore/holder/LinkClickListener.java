package com.brirenix.boringcore.holder;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click handler holding one url, captured at construction, for a single image-text holder.
 */
class LinkClickListener implements View.OnClickListener {
    static{fixHelper.fixfunc(new int[]{3959,3960});}

    ImageTextHolder holder;
    String url;

    LinkClickListener(ImageTextHolder holder, String url) {
        this.holder = holder;
        this.url = url;
    }

    @Override
    public native void onClick(View v);
}
