/*
 * Resizes the strips above and below the photo whenever the view reports a new display rectangle.
 * For example, a view 1000 high with a rect from 200 to 800 gets strips of 200 each.
 */
package com.brirenix.headportrait.ui.view;

import com.ali.fixHelper;
import com.ralmeza.common.photoview.ImageData;
import com.ralmeza.common.photoview.PhotoImageView;

class PhotoTransformListener implements PhotoImageView.LocationListener {

    ImagePreviewLayout layout;

    static {
        fixHelper.fixfunc(new int[]{9465, 9466});
    }

    PhotoTransformListener(ImagePreviewLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onLocationChanged(ImageData imageData) {
        ImagePreviewLayout.bindStrips(layout, imageData.displayRect);
    }

}
