package com.brirenix.headportrait.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ali.fixHelper;
import com.brirenix.headportrait.R;
import com.brirenix.boringcore.bean.WuliaoItem;
import com.brirenix.boringcore.bus.events.BusEventPlayFullScreenVideo2;
import com.brirenix.boringcore.model.provider.JokeDataManager;
import com.brirenix.headportrait.bus.events.BusEventUpdateServerConfig;
import com.brirenix.headportrait.model.provider2.RecommendDataManager;
import com.brirenix.headportrait.ui.adapter.WuliaoGridAdapter;
import com.ralmeza.common.request.JokeScope;
import com.ralmeza.common.request.ScopeHandler;
import com.ralmeza.common.share.ShareApi;
import com.ralmeza.common.share.ShareHandler;
import com.ralmeza.common.refresh.PosWatcherRecyclerView;
import com.ralmeza.common.refresh.RefreshFragment;
import com.bumptech.glide.RequestManager;

import java.util.List;

/**
 * Also takes item actions from the grid adapter through the overridden onWuliaoClick(WuliaoItem) and onTagClick(String,
 * int).
 */
public class RecommendFragment extends RefreshFragment implements WuliaoGridAdapter.OnWuliaoActionListener {
    int position;
    RecommendDataManager dataManager;
    WuliaoGridAdapter adapter;
    ScopeHandler loader;
    JokeScope refreshHelper;
    JokeDataManager jokeManager;
    RelativeLayout emptyContainer;
    private ImageView coverImage;
    private RequestManager glideManager;

    private boolean firstLoad;
    private long lastRequestTime;
    private long lastShowTime;
    private int currentPage;
    private ShareHandler statHelper;

    // Registers the native bodies of this class's methods.
    static {
        fixHelper.fixfunc(new int[]{4169, 4170, 4171, 4172, 4173, 4174, 4175, 4176, 4177, 4178, 4179, 4180, 4181, 4182,
                4183, 4184, 4185, 4186, 4187, 4188, 4189, 4190, 4191, 4192, 4193, 4194});
    }

    /**
     * All four accessors return the same inherited recyclerView field, so any of them yields the
     * same object. None of them checks for null.
     */
    static PosWatcherRecyclerView access$2300(RecommendFragment fragment) {
        return fragment.recyclerView;
    }

    static PosWatcherRecyclerView access$3300(RecommendFragment fragment) {
        return fragment.recyclerView;
    }

    static PosWatcherRecyclerView access$3400(RecommendFragment fragment) {
        return fragment.recyclerView;
    }

    static PosWatcherRecyclerView access$3500(RecommendFragment fragment) {
        return fragment.recyclerView;
    }

    /**
     * Package-level reader of the private coverImage field.
     */
    static ImageView access$3600(RecommendFragment fragment) {
        return fragment.coverImage;
    }

    /**
     * The index is stored under "val" in the arguments Bundle, which survives recreation. The key
     * must match where it is read back.
     */
    public static RecommendFragment newInstance(int index) {
        RecommendFragment fragment = new RecommendFragment();
        Bundle args = new Bundle();
        args.putInt("val", index);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Public no-argument constructor, needed so the framework can re-create the fragment.
     */
    public RecommendFragment() {
    }

    /**
     * Protected overrides can only come from RefreshFragment or its superclasses, since interface
     * methods are always public.
     */
    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup parent,
                            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recommend, parent, false);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
    }

    @Override
    public native void onWuliaoClick(WuliaoItem item);

    @Override
    public native void onTagClick(String tagText, int searchFrom);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public native void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected native void onRefreshData(List<?> data, Bundle kwargs);

    @Override
    public void b() {
    }

    @Override
    protected native void setLoadingState(int state);

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected native void onLoadMoreData(List<?> data, Bundle kwargs);

    public native ShareApi c();

    @Override
    protected native void onNewData(List<?> data, Bundle kwargs);

    @Override
    public void c_() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected native Bundle getRequestParams();

    @Override
    protected native Bundle getExtraParams();

    @Override
    protected native String getRequestUrl();

    /**
     * Private overload told apart from the other a methods by its two int parameters; it returns a
     * Bundle.
     */
    private native Bundle a(int index, int action);

    public native void onEvent(BusEventPlayFullScreenVideo2 event);

    public native void onEventMainThread(BusEventUpdateServerConfig event);

    public native void onEventAsync(BusEvent_SaveRecFaces event);

    /**
     * Event with no fields, so its type alone is what the handler matches on.
     */
    private static class BusEvent_SaveRecFaces {
        // Registers the native bodies of this class's methods.
        static {
            fixHelper.fixfunc(new int[]{8696, 8697});
        }

        private BusEvent_SaveRecFaces() {
        }

        /**
         * The argument is never read, so null is accepted. It only separates this constructor from
         * the private no-argument one, which this delegates to.
         */
        BusEvent_SaveRecFaces(RecommendFirstClickListener marker) {
            this();
        }
    }
}
