/*
 * Handles the close button: a click finishes the FragmentActivity that was passed to the layout's
 * constructor, so the whole activity ends, not only this page.
 */
package com.brirenix.headportrait.ui.view;

import android.view.View;

import com.ali.fixHelper;

class CloseClickListener implements View.OnClickListener {

    ImagePreviewLayout layout;

    static {
        fixHelper.fixfunc(new int[]{9409, 9410});
    }

    CloseClickListener(ImagePreviewLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        ImagePreviewLayout.getActivity(layout).finish();
    }
}
