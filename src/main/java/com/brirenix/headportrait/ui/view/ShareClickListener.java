package com.brirenix.headportrait.ui.view;

import android.view.View;

import com.ali.fixHelper;

/**
 * Keeps the layout strongly. The share tasks hold this listener and reach the layout through its
 * layout field.
 */
class ShareClickListener implements View.OnClickListener {

    ImagePreviewLayout layout;

    static {
        fixHelper.fixfunc(new int[]{7372, 7373});
    }
    
    ShareClickListener(ImagePreviewLayout layout) {
        this.layout = layout;
    }

    @Override
    public native void onClick(View view);

}
