package com.brirenix.boringcore.fragment;

import com.ali.fixHelper;

/**
 * Concrete list fragment that only supplies h and i.
 */
public class BoringJokeFragment extends BoringBaseFragment2 {
    static {
        fixHelper.fixfunc(new int[]{12354, 12355, 12356});
    }

    public BoringJokeFragment() {
    }

    @Override
    native String h();

    @Override
    public native String i();
}
