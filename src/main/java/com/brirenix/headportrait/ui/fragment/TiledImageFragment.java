package com.brirenix.headportrait.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ali.fixHelper;
import com.brirenix.headportrait.R;
import com.brirenix.headportrait.model.bean.ImageBean;
import com.brirenix.headportrait.ui.activity.ShowHeadActivity2;
import com.brirenix.headportrait.ui.adapter.ImageListAdapter;
import com.ralmeza.common.refresh.PosWatcherRecyclerView;
import com.ralmeza.common.request.BaseRequestHelper;
import com.ralmeza.common.request.ScopeHandler;
import com.ralmeza.common.refresh.RefreshFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Image grid fragment built on RefreshFragment. It is also the adapter's position-click listener,
 * so clicks arrive at onPositionClick(int).
 * <p>The host gives it the loader (setLoader) before it is shown: a refresh asks the loader
 * for page 0 of "refresh_num" images, loading more for the next page of "load_more_num" (pages are
 * counted in load_more_num, so keep the two equal unless the loader pages otherwise).
 */
public class TiledImageFragment extends RefreshFragment implements ImageListAdapter.OnPositionClickListener {
    /**
     * Package-private so code in this package can read or set it directly. setLoader also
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
    private ResultListener resultListener;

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

    /** Images a page when the arguments give none. */
    static final int DEFAULT_PAGE_SIZE = 30;
    private static final int REQUEST_VIEW = 1;

    /** The viewer's intent, with the extras ShowHeadActivity2 reads. */
    static Intent buildViewerIntent(Context context, List<ImageBean> images, int position, ScopeHandler loader,
            int pageSize, int pageCount) {
        Intent intent = new Intent(context, ShowHeadActivity2.class);
        intent.putExtra(ShowHeadActivity2.EXTRA_IMAGES, new ArrayList<ImageBean>(images));
        intent.putExtra(ShowHeadActivity2.EXTRA_POSITION, position);
        if (loader != null) {
            BaseRequestHelper.putCache(loader.getToken(), loader);
            intent.putExtra(ShowHeadActivity2.EXTRA_TOKEN, loader.getToken());
        }
        intent.putExtra(ShowHeadActivity2.EXTRA_PAGE_SIZE, pageSize);
        // pages count from 0, so the next page to ask for is the number of pages shown
        intent.putExtra(ShowHeadActivity2.EXTRA_PAGE, pageCount);
        return intent;
    }

    @Override
    protected View createContentView(LayoutInflater inflater,
                            ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.refresh_list, container, false);
        refreshLayout = (BGARefreshLayout) view;
        recyclerView = (PosWatcherRecyclerView) view.findViewById(R.id.recyclerView);
        return view;
    }

    /** Loads the first page the first time the view is there. */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (adapter.getImageCount() == 0) {
            refresh();
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        GridLayoutManager layout = new GridLayoutManager(getActivity(), 3);
        layout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getSpanSize(position);
            }
        });
        recyclerView.setLayoutManager(layout);
        recyclerView.setAdapter(adapter);
    }

    /** Opens the viewer at the picture, for the one it shows last; the host may add to the intent through onResult. */
    @Override
    public void onPositionClick(int position) {
        Intent intent = buildViewerIntent(getActivity(), adapter.getImages(), position, loader, loadMoreNum,
                (adapter.getImageCount() + loadMoreNum - 1) / loadMoreNum);
        if (resultListener != null) {
            intent = resultListener.onResult(intent);
        }
        startActivityForResult(intent, REQUEST_VIEW);
    }

    public void setResultListener(TiledImageFragment.ResultListener listener) {
        resultListener = listener;
    }

    public void setLoader(ScopeHandler loader) {
        this.loader = loader;
    }

    @Override
    protected void handleRequest(Bundle request) {
        if (request.getInt(KEY_MODE) == MODE_REFRESH) {
            loader.handle(0, refreshNum, this, listener, request);
        } else {
            loader.handle(adapter.getImageCount() / loadMoreNum, loadMoreNum, this, listener, request);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onRefreshData(List<?> dataList, Bundle extra) {
        if (dataList != null) {
            adapter.setImages((List<ImageBean>) dataList);
            ended = dataList.size() < refreshNum;
        }
        if (resultListener != null) {
            resultListener.onLoadFinished(dataList != null);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onLoadMoreData(List<?> dataList, Bundle extra) {
        if (dataList != null) {
            adapter.appendImages((List<ImageBean>) dataList);
            ended = dataList.size() < loadMoreNum;
        }
        if (resultListener != null) {
            resultListener.onLoadFinished(dataList != null);
        }
    }

    /** Scrolls the grid to the picture at num. */
    public void scrollTo(int num) {
        recyclerView.scrollToPosition(num);
    }

    @Override
    protected void onNewData(List<?> dataList, Bundle extra) {
        onRefreshData(dataList, extra);
    }

    @Override
    protected Bundle getRequestParams() {
        return new Bundle();
    }

    @Override
    protected Bundle getExtraParams() {
        return null;
    }

    @Override
    protected native String getRequestUrl();
    /** The viewer hands back the picture it showed last: the grid scrolls to it. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_VIEW && data != null) {
            scrollTo(data.getIntExtra(ShowHeadActivity2.EXTRA_POSITION, 0));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        loadMoreNum = args.getInt("load_more_num", DEFAULT_PAGE_SIZE);
        refreshNum = args.getInt("refresh_num", DEFAULT_PAGE_SIZE);
        glideManager = Glide.with(this);
        adapter = new ImageListAdapter(glideManager, this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
