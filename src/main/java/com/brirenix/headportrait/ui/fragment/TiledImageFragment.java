package com.brirenix.headportrait.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ali.fixHelper;
import com.brirenix.headportrait.ui.adapter.ImageListAdapter;
import com.ralmeza.common.request.ScopeHandler;
import com.ralmeza.common.refresh.RefreshFragment;
import com.bumptech.glide.RequestManager;

import java.util.List;

/**
 * Image grid fragment built on RefreshFragment. It is also the adapter's position-click listener,
 * so clicks arrive at onPositionClick(int).
 */
public class TiledImageFragment extends RefreshFragment implements ImageListAdapter.OnPositionClickListener {
    /**
     * Package-private so code in this package can read or set it directly. a(ScopeHandler) also
     * accepts one.
     */
    ScopeHandler loader;
    /**
     * Callback for the owner: onLoadFinished reports success or failure, and onResult takes an
     * Intent and returns one.
     */
    public static interface ResultListener{
        void onLoadFinished(boolean success);
        Intent onResult(Intent data);
    }

    static {
        // Native method bodies are supplied through fixHelper
        fixHelper.fixfunc(new int[]{8818, 8819, 8820, 8821, 8822, 8823, 8824, 8825, 8826, 8827, 8828, 8829, 8830, 8831,
                8832, 8833, 8834});
    }

    private ImageListAdapter adapter;
    private int loadMoreNum;
    private int refreshNum;
    private RequestManager glideManager;
    private ResultListener listener2;

    /**
     * Both counts go into the arguments under "load_more_num" and "refresh_num", so they survive
     * recreation. Any code reading them must use exactly these keys.
     */
    public static TiledImageFragment newInstance(int loadMoreNum, int refreshNum) {
        TiledImageFragment fragment = new TiledImageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("load_more_num", loadMoreNum);
        bundle.putInt("refresh_num", refreshNum);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Keep this public and argument-free, because the framework calls it when restoring the
     * fragment.
     */
    public TiledImageFragment() {
    }

    @Override
    protected native View createContentView(LayoutInflater inflater,
                            ViewGroup container, Bundle savedInstanceState);
    @Override
    public native void onActivityCreated(Bundle savedInstanceState);
    @Override
    protected native void initViews(Bundle savedInstanceState);

    @Override
    public native void onPositionClick(int position);

    public native void a(TiledImageFragment.ResultListener l);

    public native void a(ScopeHandler loader);

    @Override
    protected native void onRefreshData(List<?> dataList, Bundle extra);

    @Override
    protected native void onLoadMoreData(List<?> dataList, Bundle extra);

    public native void c(int num);

    @Override
    protected native void onNewData(List<?> dataList, Bundle extra);

    @Override
    protected native Bundle getRequestParams();

    @Override
    protected native Bundle getExtraParams();

    @Override
    protected native String getRequestUrl();
    @Override
    public native void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    public native void onCreate(Bundle savedInstanceState);
    @Override
    public native void onStop();
}
