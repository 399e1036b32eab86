package com.brirenix.boringcore.holder;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;

import com.ali.fixHelper;
import com.brirenix.boringcore.bean.WuliaoItem;
import com.brirenix.boringcore.media.SmallVideoView;
import com.brirenix.boringcore.media.VideoPresenter;
import com.brirenix.boringcore.util.WuliaoShareUtil;
import com.brirenix.headportrait.R;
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
    private boolean gridRow;

    /**
     * The auto flag is passed to the base constructor as its expanded argument.
     */
    public VideoHolder(View itemView, boolean auto, ShareApi listener) {
        super(itemView, auto);
        shareApi = listener;
    }

    /** The video's frame as it shows. */
    @Override
    Bitmap loadThumbnail() {
        return WuliaoShareUtil.captureView(videoView);
    }

    /** The item's video view: its cover and play button, and the player's controls once it plays. */
    @Override
    View createContentView(WuliaoItem item) {
        videoView = (SmallVideoView) LayoutInflater.from(itemView.getContext()).inflate(R.layout.view_small_video, container, false);
        videoView.setSimplifiedMode(true);
        setupPlayer();
        return videoView;
    }

    public void bindPresenter() {
        presenter.bind();
    }

    /**
     * A presenter for the row's item on its new view. The presenter before lets its video go,
     * unless the new one took it over (the same item, back from full screen).
     */
    public void setupPlayer() {
        VideoPresenter old = presenter;
        presenter = VideoPresenter.create(videoView, BaseWuliaoHolder.getItem(this));
        presenter.setCallback(new VideoReadyCallback(this));
        presenter.setImageLoader(shareApi);
        presenter.setGridRow(gridRow);
        bindPresenter();
        if (old != null) {
            old.unbind();
        }
    }

    /** The row's screen stops: a video the row still plays stops (one taken full screen plays on). */
    public void releasePlayer() {
        if (presenter != null) {
            presenter.unbind();
        }
    }

    /** The row's list is hidden: the video pauses, and the row shows it paused. */
    public void pausePlayer() {
        presenter.pausePlayback();
    }

    public void setCallback(PlaybackCallback callback) {
        this.callback = callback;
    }

    /** A row of the recommended grid (its full screen goes to RecommendFragment). */
    public void setGridRow(boolean gridRow) {
        this.gridRow = gridRow;
    }

    /** Lets VideoReadyCallback tell the row's adapter. */
    static PlaybackCallback getCallback(VideoHolder holder) {
        return holder.callback;
    }

    public interface PlaybackCallback {
        void onPrepared();
    }
}
