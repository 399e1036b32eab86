/*
 * SeekBar subclass that acts as its own change listener. The constructor registers it, and
 * onProgressChanged passes only changes made by the user to the single OnValueChangeListener that
 * was set.
 */
package com.brirenix.headportrait.image.process.filter.Slider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Filter strength slider: a SeekBar that reports its value through OnValueChangeListener.
 */
public class Slider extends SeekBar implements SeekBar.OnSeekBarChangeListener {
    private OnValueChangeListener listener;

    public Slider(Context context) {
        this(context, null);
    }

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        // If a caller later calls setOnSeekBarChangeListener, that call replaces this registration
        // and value reports stop.
        setOnSeekBarChangeListener(this);
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    public int getValue() {
        return getProgress();
    }

    public void setValue(int value) {
        setProgress(value);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // For example, a drag to 40 calls onValueChange(40), while setValue(40) arrives here with
        // fromUser false and reports nothing. With no listener set, the change is dropped.
        if (fromUser && listener != null) {
            listener.onValueChange(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public interface OnValueChangeListener {
        void onValueChange(int value);
    }
}
