package com.brirenix.headportrait.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.brirenix.headportrait.R;
import com.brirenix.headportrait.model.provider2.SearchDataManager;
import com.brirenix.headportrait.ui.adapter.ChoiceAdapter;
import com.brirenix.headportrait.ui.view.EndlessRecyclerView;
import com.brirenix.headportrait.ui.view.IOSSearchBar;
import com.ralmeza.common.ui.base.BaseFragment;

/**
 * Search screen fragment. Its lifecycle and search methods are all native, so this class only
 * declares the state they share.
 */
public class SearchFragment extends BaseFragment {
    /**
     * Marker type for the hot-words event. The private constructor means only SearchFragment can
     * create one.
     */
    private static class BusEvent_FetchHotWords {
        static {
            // Native method bodies are supplied through fixHelper
            fixHelper.fixfunc(new int[]{10098, 10099});
        }

        private BusEvent_FetchHotWords() {
        }
    }

    static {
        // Native method bodies are supplied through fixHelper
        fixHelper.fixfunc(new int[]{4855, 4856, 4857, 4858, 4859, 4860, 4861, 4862, 4863, 4864, 4865, 4866, 4867, 4868});
    }

    /*package*/int pageType;
    private IOSSearchBar searchBar;
    private TextView hintView;
    private RelativeLayout hotLayout;
    private RelativeLayout resultLayout;
    private ChoiceAdapter hotWordAdapter;

    private SearchDataManager dataManager;
    /**
     * Package-private, like pageType, so the SearchFragment$N classes in this package can reach it
     * through their fragment reference.
     */
    SearchDataManager.SearchCallback resultListener;
    private EndlessRecyclerView recyclerView;
    private String keyword;

    /**
     * The page type goes into the arguments under "val", so it survives the framework recreating
     * the fragment through the empty constructor.
     */
    public static SearchFragment newInstance(int type) {
        SearchFragment fragment = new SearchFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("val", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Keep this public and argument-free: the framework re-creates fragments reflectively and
     * restores them only from the arguments bundle.
     */
    public SearchFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search, container, false);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    public native void onEventMainThread(BusEvent_FetchHotWords event);
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void b() {
    }
    @Override
    public void c_() {
    }

    private native void a(View v);

    @Override
    public native void onActivityResult(int requestCode, int resultCode, Intent data);

    private native void b(String keyword);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    public native void a(String searchText);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
