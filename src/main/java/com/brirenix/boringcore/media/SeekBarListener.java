package com.brirenix.boringcore.media;

import android.widget.SeekBar;

import com.ali.fixHelper;

/**
 * onProgressChanged also fires for changes made in code; fromUser is true only for user drags.
 */
class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    SmallVideoView videoView;

    static {
        fixHelper.fixfunc(new int[]{8297, 8298, 8299, 8300});
    }

    SeekBarListener(SmallVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public native void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

    @Override
    public native void onStartTrackingTouch(SeekBar seekBar);

    @Override
    public native void onStopTrackingTouch(SeekBar seekBar);
}
