package com.brirenix.headportrait.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ali.fixHelper;
import com.brirenix.headportrait.model.provider2.FavoriteDataManager;
import com.brirenix.headportrait.ui.adapter.ImageListAdapter;
import com.brirenix.headportrait.ui.view.EndlessRecyclerView;
import com.ralmeza.common.request.ScopeHandler;
import com.bumptech.glide.RequestManager;

/**
 * Unlike the other fragments here, this one extends the support Fragment instead of
 * BaseFragment.
 */
public class CollectionFragment extends Fragment
        implements ImageListAdapter.OnPositionClickListener {

    int position;

    private boolean fromDesign;
    private EndlessRecyclerView recyclerView;
    private ImageListAdapter adapter;

    private ScopeHandler loader;
    private FavoriteDataManager dataManager;
    private RequestManager glideManager;
    private TextView emptyView;

    // Registers the native bodies of this class's methods.
    static {
        fixHelper.fixfunc(new int[]{7777, 7778, 7779, 7780, 7781, 7782, 7783, 7784, 7785, 7786, 7787});
    }

    /**
     * Package-level readers of the private emptyView and adapter fields for other classes in this
     * package.
     */
    static TextView access$2300(CollectionFragment fragment) {
        return fragment.emptyView;
    }

    static ImageListAdapter access$3300(CollectionFragment fragment) {
        return fragment.adapter;
    }

    /**
     * Both values go into the arguments Bundle under "val" and "isFromDesign" and survive
     * recreation. These keys must match where they are read back.
     */
    public static CollectionFragment newInstance(int index, boolean isFromDesign) {
        CollectionFragment fragment = new CollectionFragment();
        Bundle args = new Bundle();
        args.putInt("val", index);
        args.putBoolean("isFromDesign", isFromDesign);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Public no-argument constructor, needed so the framework can re-create the fragment.
     */
    public CollectionFragment() {
    }

    @Override
    public native View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public native void onActivityCreated(Bundle savedInstanceState);

    @Override
    public native void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    public native void onDestroy();

    @Override
    public native void onResume();

    @Override
    public native void onPause();

    @Override
    public native void onCreate(Bundle savedInstanceState);

    public native void onEventMainThread(BusEvent_ShowFavorites event);

    public native void a();

    @Override
    public native void onPositionClick(int index);

    /**
     * Event carrying a tab index, received by onEventMainThread(BusEvent_ShowFavorites).
     */
    static class BusEvent_ShowFavorites {
        int tabIndex;

        // Registers the native bodies of this class's methods.
        static {
            fixHelper.fixfunc(new int[]{7661, 1});
        }

        BusEvent_ShowFavorites(int tab_index) {
        }
    }
}
