package com.brirenix.boringcore.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.AttributeSet;

import com.ali.fixHelper;
import com.ralmeza.common.download.ImageDownloadThread;
import com.ralmeza.common.loading.ProgressBarCircularIndeterminate;
import com.ralmeza.common.photoview.PhotoImageView;

import java.io.File;

public class BoringHeadView extends PhotoImageView {

    private Handler handler;

    private ProgressBarCircularIndeterminate progressBar;
    private ImageDownloadThread imageLoader;
    private Runnable runnable;
    private Object tag;
    private File imageFile;
    private boolean loading;

    static {
        fixHelper.fixfunc(new int[]{12402, 12403, 12404, 12405, 12406, 12407, 12408});
    }

    public BoringHeadView(Context context) {
        super(context);
    }

    public BoringHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BoringHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImage(Bitmap bitmap) {
    }

    public void loadImage(String url) {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setProgressBar(ProgressBarCircularIndeterminate progressBar) {
        this.progressBar = progressBar;
    }
}
