package com.brirenix.boringcore.fragment;

import android.content.Intent;

import com.ali.fixHelper;
import com.brirenix.headportrait.R;
import com.brirenix.boringcore.bus.events.BusEventPlayFullScreenVideo;

/**
 * Concrete list fragment; besides h and i it overrides onStop and onActivityResult and takes
 * BusEventPlayFullScreenVideo events.
 */
public class BoringHotFragment extends BoringBaseFragment2 {
    private static String TAG;

    static {
        fixHelper.fixfunc(new int[]{7364, 7365, 7366, 7367, 7368, 7369});
        // Class name without package, used as the tag.
        TAG = BoringHotFragment.class.getSimpleName();
    }

    public BoringHotFragment() {
    }

    /** All the feed. */
    @Override
    String h() {
        return "0";
    }

    @Override
    public String i() {
        return getString(R.string.feed_hot);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public native void onActivityResult(int requestCode, int resultCode, Intent data);

    public native void onEvent(BusEventPlayFullScreenVideo event);
}
