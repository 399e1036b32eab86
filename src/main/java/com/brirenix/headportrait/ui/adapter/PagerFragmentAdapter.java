package com.brirenix.headportrait.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ali.fixHelper;
import com.ralmeza.common.ui.base.BaseFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PagerFragmentAdapter extends FragmentPagerAdapter {

    /**
     * -1 marks that no position has been set yet, since page indices start at 0.
     */
    private int position = -1;
    /**
     * Weak references keep this list from holding fragments alive, so get() on an entry may return
     * null.
     */
    private List<WeakReference<BaseFragment>> fragments;

    static {
        // Hot-fix registration for the native methods below.
        fixHelper.fixfunc(new int[]{9704, 9705, 9706, 9707, 9708, 9709, 9710, 9711});
    }

    public PagerFragmentAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragments = new ArrayList<>();
    }

    private native void registerFragment(BaseFragment fragment);

    @Override
    public native Fragment getItem(int position);

    @Override
    public native int getCount();

    public native void setPosition(int position);

    public native void pauseFragments();

    public native void resumeFragments();

    public native void releaseFragments();
}
