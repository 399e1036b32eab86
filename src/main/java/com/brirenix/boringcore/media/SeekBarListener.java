/*
 * Seek bar listener for SmallVideoView: drags update the time text, and the release seeks the
 * VideoPlayer singleton.
 */
package com.brirenix.boringcore.media;

import android.widget.SeekBar;

import com.ali.fixHelper;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    SmallVideoView videoView;

    static {
        fixHelper.fixfunc(new int[]{8297, 8298, 8299, 8300});
    }

    SeekBarListener(SmallVideoView videoView) {
        this.videoView = videoView;
    }

    /** The time shown follows the user's drag. */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The setProgress calls made by updateProgress arrive with fromUser false and are skipped
        // here.
        if (fromUser) {
            videoView.updateProgress(progress, seekBar.getMax());
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /** The video goes to where the user let go. */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The bar's max is the video length, so its progress is a time in ms.
        VideoPlayer.getInstance().seekTo(seekBar.getProgress());
    }
}
