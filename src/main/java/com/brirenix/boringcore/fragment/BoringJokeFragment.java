package com.brirenix.boringcore.fragment;

import com.ali.fixHelper;
import com.brirenix.headportrait.R;

/**
 * Concrete list fragment that only supplies h and i.
 */
public class BoringJokeFragment extends BoringBaseFragment2 {
    static {
        fixHelper.fixfunc(new int[]{12354, 12355, 12356});
    }

    public BoringJokeFragment() {
    }

    /** Jokes. */
    @Override
    String h() {
        return "1";
    }

    @Override
    public String i() {
        return getString(R.string.feed_jokes);
    }
}
