package com.brirenix.headportrait.ui.view;

import android.view.View;

import com.ali.fixHelper;

/**
 * Keeps the layout strongly. The save tasks hold this listener and reach the layout through its
 * layout field.
 */
class SaveClickListener implements View.OnClickListener {

    ImagePreviewLayout layout;

    static {
        fixHelper.fixfunc(new int[]{9528, 9529});
    }

    SaveClickListener(ImagePreviewLayout layout) {
        this.layout = layout;
    }

    @Override
    public native void onClick(View view);

}
