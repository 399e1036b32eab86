package com.brirenix.boringcore.fragment;

import android.content.Intent;

import com.ali.fixHelper;
import com.brirenix.headportrait.R;
import com.brirenix.boringcore.bus.events.BusEventPlayFullScreenVideo;

/**
 * Concrete list fragment with the same overrides as BoringHotFragment, but no TAG field.
 */
public class BoringVideoFragment extends BoringBaseFragment2 {
    static {
        fixHelper.fixfunc(new int[]{463, 464, 465, 466, 467, 468});
    }

    public BoringVideoFragment() {
    }

    /** Videos. */
    @Override
    String h() {
        return "3";
    }

    @Override
    public String i() {
        return getString(R.string.feed_videos);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public native void onActivityResult(int requestCode, int resultCode, Intent data);

    public native void onEvent(BusEventPlayFullScreenVideo event);
}
