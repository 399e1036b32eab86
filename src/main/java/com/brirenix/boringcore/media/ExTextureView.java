/*
 * TextureView subclass that SmallVideoView uses as its video surface (R.id.videoTexture); the
 * constructors only pass through to TextureView, and a() is declared native.
 */
package com.brirenix.boringcore.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import com.ali.fixHelper;

public class ExTextureView extends TextureView {
    static {
        fixHelper.fixfunc(new int[]{6367, 6368, 6369, 6370});
    }

    public ExTextureView(Context context) {
        super(context);
    }

    public ExTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public native void a();
}
