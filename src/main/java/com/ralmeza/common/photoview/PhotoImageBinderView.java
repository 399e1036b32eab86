package com.ralmeza.common.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A view shown beside a PhotoImageView (above or below it) in the picture viewer.
 */
public class PhotoImageBinderView extends ImageView {

    public PhotoImageBinderView(Context context) {
        super(context);
    }

    public PhotoImageBinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoImageBinderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
