package com.brirenix.boringcore.fragment;

import android.content.Intent;

import com.ali.fixHelper;
import com.brirenix.headportrait.R;
import com.brirenix.boringcore.activity.BoringVideoFullScreenActivity;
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
    String getFeedType() {
        return "3";
    }

    @Override
    public String getTitle() {
        return getString(R.string.feed_videos);
    }

    /** The list's playing video stops with the screen (unless full screen took it). */
    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.releasePlayer();
        }
    }

    /** Back from full screen: the rows bind again, the playing one taking its video back. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == BoringVideoFullScreenActivity.REQUEST_FULL_SCREEN && presenter != null) {
            presenter.notifyDataSetChanged();
        }
    }

    /** A row of this list (the one shown, in the screen in front) goes full screen. */
    public void onEvent(BusEventPlayFullScreenVideo event) {
        if (isResumed() && isVisible()) {
            startActivityForResult(new Intent(getActivity(), BoringVideoFullScreenActivity.class),
                    BoringVideoFullScreenActivity.REQUEST_FULL_SCREEN);
        }
    }
}
