package com.brirenix.boringcore.holder;

import android.graphics.Bitmap;
import android.view.View;

import com.ali.fixHelper;
import com.brirenix.boringcore.bean.WuliaoItem;
import com.brirenix.boringcore.media.SmallVideoView;
import com.brirenix.boringcore.media.VideoPresenter;
import com.ralmeza.common.share.ShareApi;

/**
 * 小视频Item holder
 */
public class VideoHolder extends BaseWuliaoHolder {
    static{fixHelper.fixfunc(new int[]{5247,5248,5249,5250,5251,5252,5253});}

    SmallVideoView videoView;
    VideoPresenter presenter;
    private PlaybackCallback callback;
    /**
     * Kept apart from the base class listener, which is private and not visible here.
     */
    private ShareApi shareApi;

    /**
     * The auto flag is passed to the base constructor as its expanded argument.
     */
    public VideoHolder(View itemView, boolean auto, ShareApi listener) {
        super(itemView, auto);
    }

    @Override
    native Bitmap loadThumbnail();

    @Override
    native View createContentView(WuliaoItem item);

    public native void bindPresenter();

    public native void setupPlayer();

    public native void releasePlayer();

    public native void setCallback(PlaybackCallback callback);

    public interface PlaybackCallback {
        void onPrepared();
    }
}
