package com.brirenix.headportrait.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ali.fixHelper;
import com.brirenix.headportrait.ui.fragment.BoringFragment;
import com.brirenix.headportrait.ui.fragment.CategoryFragment;
import com.brirenix.headportrait.ui.fragment.ImageDesignFragment;
import com.brirenix.headportrait.ui.fragment.RecommendFragment;
import com.brirenix.headportrait.ui.fragment.SearchFragment;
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
    /** The tab fragment classes, by position. */
    private static final Class<?>[] TABS = {RecommendFragment.class, CategoryFragment.class,
            SearchFragment.class, BoringFragment.class, ImageDesignFragment.class};
    /** Whether the pager holds the search page (tab 2); without it the later tabs move up a page. */
    private boolean searchShown = true;

    static {
        // Hot-fix registration for the native methods below.
        fixHelper.fixfunc(new int[]{9704, 9705, 9706, 9707, 9708, 9709, 9710, 9711});
    }

    public PagerFragmentAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragments = new ArrayList<>();
    }

    private void registerFragment(BaseFragment fragment) {
        fragments.add(new WeakReference<>(fragment));
    }

    /** Holds the search page or not; the pager moves its pages to their new positions. */
    public void setSearchShown(boolean shown) {
        searchShown = shown;
        notifyDataSetChanged();
    }

    /** The tab (0..4) at a page position. */
    public int tabAt(int position) {
        return searchShown || position < 2 ? position : position + 1;
    }

    /** The page position of a tab, -1 for the search tab while its page is out. */
    public int positionOf(int tab) {
        return searchShown || tab < 2 ? tab : tab == 2 ? -1 : tab - 1;
    }

    /** Pages are kept by their tab, so a page that moves keeps its fragment. */
    @Override
    public long getItemId(int position) {
        return tabAt(position);
    }

    @Override
    public int getItemPosition(Object object) {
        for (int tab = 0; tab < TABS.length; tab++) {
            if (TABS[tab].isInstance(object)) {
                int position = positionOf(tab);
                return position < 0 ? POSITION_NONE : position;
            }
        }
        return POSITION_NONE;
    }

    /** The five tabs: recommended, categories, search, feed, design. */
    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment;
        position = tabAt(position);
        switch (position) {
            case 0: fragment = RecommendFragment.newInstance(position); break;
            case 1: fragment = CategoryFragment.newInstance(position); break;
            case 2: fragment = SearchFragment.newInstance(position); break;
            case 3: fragment = BoringFragment.newInstance(position); break;
            default: fragment = ImageDesignFragment.newInstance(position); break;
        }
        registerFragment(fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return searchShown ? 5 : 4;
    }

    /** Tells the tab at position that it is shown (onTabShown) and the others that they are not (onTabHidden). */
    public void setPosition(int position) {
        this.position = position;
        for (WeakReference<BaseFragment> ref : fragments) {
            BaseFragment fragment = ref.get();
            if (fragment == null) {
                continue;
            }
            if (position >= 0 && position < getCount() && TABS[tabAt(position)].isInstance(fragment)) {
                fragment.onTabShown();
            } else {
                fragment.onTabHidden();
            }
        }
    }

    public void pauseFragments() {
        for (WeakReference<BaseFragment> ref : fragments) {
            BaseFragment fragment = ref.get();
            if (fragment != null) {
                fragment.onTabHidden();
            }
        }
    }

    public void resumeFragments() {
        setPosition(position);
    }

    public void releaseFragments() {
        fragments.clear();
    }
}
