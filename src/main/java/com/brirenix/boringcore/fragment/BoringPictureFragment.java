/*
 * List fragment that asks BoringBaseFragment2 for feed type "2" and titles its tab with the
 * feed_pictures string; all loading and display come from the base.
 */
package com.brirenix.boringcore.fragment;

import com.ali.fixHelper;
import com.brirenix.headportrait.R;

/**
 * Concrete list fragment that only supplies getFeedType and getTitle.
 */
public class BoringPictureFragment extends BoringBaseFragment2 {
    static {
        fixHelper.fixfunc(new int[]{7088, 7089, 7090});
    }

    public BoringPictureFragment() {
    }

    /** Pictures. */
    @Override
    String getFeedType() {
        return "2";
    }

    @Override
    public String getTitle() {
        return getString(R.string.feed_pictures);
    }
}
