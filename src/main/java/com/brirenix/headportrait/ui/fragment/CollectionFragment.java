package com.brirenix.headportrait.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.GridLayoutManager;
import android.widget.TextView;

import com.ali.fixHelper;
import com.brirenix.headportrait.R;
import com.brirenix.headportrait.model.bean.ImageBean;
import com.brirenix.headportrait.ui.activity.ShowHeadActivity2;
import com.bumptech.glide.Glide;
import com.ralmeza.common.request.BaseRequestHelper;
import com.brirenix.headportrait.model.provider2.FavoriteDataManager;
import com.brirenix.headportrait.ui.adapter.ImageListAdapter;
import com.brirenix.headportrait.ui.view.EndlessRecyclerView;
import com.ralmeza.common.request.ScopeHandler;
import com.bumptech.glide.RequestManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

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
    static TextView getEmptyView(CollectionFragment fragment) {
        return fragment.emptyView;
    }

    static ImageListAdapter getAdapter(CollectionFragment fragment) {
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

    /** All favourites come in one page; the viewer then asks for the next, which is empty. */
    private static final int PAGE_SIZE = 1000;
    private static final int REQUEST_VIEW = 1;
    /** What the design tab gets back from the picker: the address of the picture picked. */
    public static final String RESULT_URL = "url";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collection, container, false);
        recyclerView = (EndlessRecyclerView) view.findViewById(R.id.recyclerView);
        emptyView = (TextView) view.findViewById(R.id.emptyView);
        adapter = new ImageListAdapter(glideManager, this);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /** The viewer hands back the picture it showed last: the list scrolls to it. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_VIEW && data != null && recyclerView != null) {
            recyclerView.scrollToPosition(data.getIntExtra(ShowHeadActivity2.EXTRA_POSITION, 0));
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** Favourites added meanwhile (in the viewer) show on return. */
    @Override
    public void onResume() {
        super.onResume();
        loadFavorites();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getArguments().getInt("val");
        fromDesign = getArguments().getBoolean("isFromDesign");
        dataManager = FavoriteDataManager.getInstance();
        loader = dataManager.buildHandler(null);
        glideManager = Glide.with(this);
        EventBus.getDefault().register(this);
    }

    public void onEventMainThread(BusEvent_ShowFavorites event) {
        loadFavorites();
    }

    /** Loads the favourites into the grid. */
    public void loadFavorites() {
        loader.handle(0, PAGE_SIZE, this, new CollectionDataCallback(this), null);
    }

    /** Opens the favourite in the viewer, or hands it to the design tab when picking. */
    @Override
    public void onPositionClick(int index) {
        if (fromDesign) {
            String url = dataManager.getFavoriteUrl(index);
            // the design tab reads the pick as the result's data, as a picker hands it
            getActivity().setResult(Activity.RESULT_OK, new Intent().setData(Uri.parse(url)).putExtra(RESULT_URL, url));
            getActivity().finish();
            return;
        }
        ArrayList<ImageBean> images = new ArrayList<ImageBean>();
        for (int i = 0; i < adapter.getImageCount(); i++) {
            ImageBean image = new ImageBean();
            image.setThumbURL(dataManager.getFavoriteUrl(i));
            image.setFromURL(image.getThumbURL());
            images.add(image);
        }
        BaseRequestHelper.putCache(loader.getToken(), loader);
        Intent intent = new Intent(getActivity(), ShowHeadActivity2.class);
        intent.putExtra(ShowHeadActivity2.EXTRA_IMAGES, images);
        intent.putExtra(ShowHeadActivity2.EXTRA_POSITION, index);
        intent.putExtra(ShowHeadActivity2.EXTRA_TOKEN, loader.getToken());
        intent.putExtra(ShowHeadActivity2.EXTRA_PAGE, 1);
        intent.putExtra(ShowHeadActivity2.EXTRA_PAGE_SIZE, PAGE_SIZE);
        startActivityForResult(intent, REQUEST_VIEW);
    }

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
            tabIndex = tab_index;
        }
    }
}
