package com.brirenix.headportrait.ui.view;

import com.ali.fixHelper;
import com.ralmeza.common.photoview.PhotoImageView;

/**
 * The photo view's touch listener. The menu listeners hold it, so it and its layout stay reachable
 * while their popup exists.
 */
class PhotoStateListener implements PhotoImageView.TouchListener {

    ImagePreviewLayout layout;

    static {
        fixHelper.fixfunc(new int[]{9422, 9423, 9424});
    }
    
    PhotoStateListener(ImagePreviewLayout layout) {
        this.layout = layout;
    }

    @Override
    public native void a();

    
    @Override
    public native void b();

}
