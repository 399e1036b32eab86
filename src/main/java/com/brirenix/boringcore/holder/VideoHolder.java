package com.brirenix.boringcore.holder;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.brirenix.boringcore.bean.WuliaoItem;
import com.brirenix.boringcore.media.SmallVideoView;
import com.brirenix.boringcore.media.VideoPresenter;
import com.brirenix.boringcore.util.DisplayUtils;
import com.brirenix.headportrait.R;
import com.bumptech.glide.Glide;
import com.ralmeza.common.share.ShareApi;

/**
 * 小视频Item holder
 */
public class VideoHolder extends BaseWuliaoHolder {
    static{fixHelper.fixfunc(new int[]{5247,5248,5249,5250,5251,5252,5253});}

    static final int COVER_HEIGHT_DP = 180;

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
        shareApi = listener;
    }

    @Override
    native Bitmap loadThumbnail();

    /** The video's cover with its play mark (playing it is the video player's part). */
    @Override
    View createContentView(WuliaoItem item) {
        FrameLayout content = new FrameLayout(itemView.getContext());
        ImageView cover = new ImageView(itemView.getContext());
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        content.addView(cover, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                DisplayUtils.dpToPx(COVER_HEIGHT_DP, itemView.getResources())));
        if (item.getThumb() != null) {
            Glide.with(itemView.getContext()).load(item.getThumb()).into(cover);
        }
        TextView play = new TextView(itemView.getContext());
        play.setText(R.string.video_play);
        play.setGravity(Gravity.CENTER);
        play.setTextColor(Color.WHITE);
        play.setTextSize(24);
        play.setBackgroundResource(R.drawable.video_play);
        content.addView(play, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return content;
    }

    public native void bindPresenter();

    public native void setupPlayer();

    public native void releasePlayer();

    public void setCallback(PlaybackCallback callback) {
        this.callback = callback;
    }

    public interface PlaybackCallback {
        void onPrepared();
    }
}
