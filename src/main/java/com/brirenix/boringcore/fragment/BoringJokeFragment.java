package com.brirenix.boringcore.fragment;

import com.ali.fixHelper;
import com.brirenix.headportrait.R;

/**
 * Concrete list fragment that only supplies getFeedType and getTitle.
 */
public class BoringJokeFragment extends BoringBaseFragment2 {
    static {
        fixHelper.fixfunc(new int[]{12354, 12355, 12356});
    }

    public BoringJokeFragment() {
    }

    /** Jokes. */
    @Override
    String getFeedType() {
        return "1";
    }

    @Override
    public String getTitle() {
        return getString(R.string.feed_jokes);
    }
}
