package com.brirenix.boringcore.fragment;

import com.ali.fixHelper;

/**
 * Concrete list fragment that only supplies h and i.
 */
public class BoringPictureFragment extends BoringBaseFragment2 {
    static {
        fixHelper.fixfunc(new int[]{7088, 7089, 7090});
    }

    public BoringPictureFragment() {
    }

    @Override
    native String h();

    @Override
    public native String i();
}
