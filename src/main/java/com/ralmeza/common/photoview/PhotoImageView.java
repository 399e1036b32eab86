package com.ralmeza.common.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view for the picture viewers, with touch and image-location listeners.
 */
public class PhotoImageView extends ImageView {

    public interface TouchListener {
        void a();

        void b();
    }

    public interface LocationListener {
        void a(ImageData imageData);
    }

    protected TouchListener touchListener;
    protected LocationListener locationListener;

    public PhotoImageView(Context context) {
        super(context);
    }

    public PhotoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public void setLocationListener(LocationListener locationListener) {
        this.locationListener = locationListener;
    }
}
