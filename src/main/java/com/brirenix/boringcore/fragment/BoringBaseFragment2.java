package com.brirenix.boringcore.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ali.fixHelper;
import com.brirenix.boringcore.adapter.ItemListAdapter;
import com.brirenix.boringcore.bean.WuliaoItem;
import com.brirenix.boringcore.bus.events.BusEventNewDataState;
import com.brirenix.boringcore.init.AppInitializer;
import com.brirenix.boringcore.model.provider.JokeDataManager;
import com.brirenix.headportrait.R;
import com.ralmeza.common.request.JokeScope;
import com.ralmeza.common.refresh.PosWatcherRecyclerView;
import com.ralmeza.common.refresh.RefreshFragment;
import com.ralmeza.common.share.ShareApi;
import com.ralmeza.common.share.ShareHandler;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Base for the hot, joke, picture and video list fragments, built on RefreshFragment and showing
 * items through ItemListAdapter.
 * <p>Lists the feed items of the type getFeedType() names (0: all), PAGE_SIZE a page, from JokeDataManager's
 * source of that type. It loads when first shown (ensureLoaded()); a tap on the empty view loads again. A
 * refresh keeps its newest item as seen (AppInitializer) and clears the feed's new-content badge;
 * showTip(true) shows the new-content tip for TIP_TIME, and a tap on it goes to the top and refreshes.
 */
public abstract class BoringBaseFragment2 extends RefreshFragment {
    public static final int PAGE_SIZE = 10;
    static final int TIP_TIME = 5000;
    private static final int MSG_HIDE_TIP = 1;
    protected ItemListAdapter presenter;
    FragmentHandler handler;
    private ImageView emptyImage;
    private ShareHandler loader;
    private boolean refreshing2;
    private JokeDataManager dataManager;
    private JokeScope jokeScope;
    private boolean dataLoaded;
    private RelativeLayout tipLayout;

    static {
        fixHelper.fixfunc(new int[]{6653, 6654, 6655, 6656, 6657, 6658, 6659, 6660, 6661, 6662, 6663, 6664, 6665, 6666,
                6667, 6668, 6669, 6670});
    }

    /**
     * Static with only a weak owner reference, so queued messages do not keep the fragment
     * reachable; ownerRef.get() returns null once it is collected.
     */
    private static class FragmentHandler extends Handler {
        private WeakReference<BoringBaseFragment2> ownerRef;
        private int what;

        static {
            fixHelper.fixfunc(new int[]{10419, 10420, 10421, 10422, 10423});
        }

        /**
         * Keeps the what code it was built with alongside the owner.
         */
        FragmentHandler(int what, BoringBaseFragment2 owner) {
            this.what = what;
            this.ownerRef = new WeakReference(owner);
        }

        /** Hides the tip after TIP_TIME. */
        public void scheduleHide() {
            removeMessages(what);
            sendEmptyMessageDelayed(what, TIP_TIME);
        }

        public void cancelHide() {
            removeMessages(what);
        }

        public native void c();

        @Override
        public void handleMessage(Message msg) {
            BoringBaseFragment2 owner = ownerRef.get();
            if (owner != null && msg.what == what) {
                owner.showTip(false);
            }
        }
    }

    public BoringBaseFragment2() {
    }

    @Override
    protected void initViews(Bundle bundle) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(presenter);
        emptyImage.setOnClickListener(new Fragment2ReloadHandler(this));
        tipLayout.setOnClickListener(new Fragment2ClickHandler(this));
    }

    @Override
    protected View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_boring_list, viewGroup, false);
        refreshLayout = (BGARefreshLayout) view.findViewById(R.id.refreshLayout);
        recyclerView = (PosWatcherRecyclerView) view.findViewById(R.id.recyclerView);
        emptyImage = (ImageView) view.findViewById(R.id.emptyImage);
        tipLayout = (RelativeLayout) view.findViewById(R.id.tipLayout);
        return view;
    }

    /** A refresh asks for the newest page, loading more for the page after the rows shown. */
    @Override
    protected void handleRequest(Bundle request) {
        int offset = request.getInt(KEY_MODE) == MODE_LOAD_MORE ? presenter.getWuliaoCount() : 0;
        jokeScope.requestJokes(offset, PAGE_SIZE, this, listener, request);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onRefreshData(List<?> list, Bundle bundle) {
        if (list != null) {
            dataLoaded = true;
            presenter.setItems((List<WuliaoItem>) list);
            presenter.setEnded(ended = list.size() < PAGE_SIZE);
            if (!list.isEmpty()) {
                AppInitializer.getInstance().markSeen((WuliaoItem) list.get(0));
            }
            showTip(false);
            EventBus.getDefault().post(new BusEventNewDataState(false));
        }
        // The empty view is the image with its label, in one container.
        ((View) emptyImage.getParent()).setVisibility(presenter.getWuliaoCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onLoadMoreData(List<?> list, Bundle bundle) {
        if (list != null) {
            presenter.addItems((List<WuliaoItem>) list, true);
            presenter.setEnded(ended = list.size() < PAGE_SIZE);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onNewData(List<?> list, Bundle bundle) {
        if (list != null && !list.isEmpty()) {
            presenter.addItems((List<WuliaoItem>) list, false);
            AppInitializer.getInstance().markSeen((WuliaoItem) list.get(0));
        }
    }

    /** The type of this list's items (JokeDataManager.KEY_TYPE). */
    @Override
    protected Bundle getRequestParams() {
        Bundle params = new Bundle();
        params.putInt(JokeDataManager.KEY_TYPE, Integer.parseInt(getFeedType()));
        return params;
    }

    @Override
    protected Bundle getExtraParams() {
        return null;
    }

    @Override
    protected native String getRequestUrl();

    /** Back to the top, and the newest items. */
    public void scrollToTopAndRefresh() {
        recyclerView.scrollToPosition(0);
        refresh();
    }

    public ShareApi getShareApi() {
        return loader;
    }

    /**
     * Abstract; each of the four concrete subclasses overrides both getFeedType and getTitle.
     * getFeedType: the feed type listed, as the server names it; getTitle: the title of the list's tab.
     */
    abstract String getFeedType();

    public abstract String getTitle();

    /** Whether a list has been loaded. */
    public boolean isDataLoaded() {
        return dataLoaded;
    }

    /** Shows (for TIP_TIME) or hides the new-content tip. */
    public void showTip(boolean enabled) {
        if (tipLayout == null) {
            return;
        }
        tipLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
        if (enabled) {
            handler.scheduleHide();
        } else {
            handler.cancelHide();
        }
    }

    /** Hidden: the list's playing video pauses. */
    public void pauseVideo() {
        presenter.pausePlayer();
    }

    /** Shown: loads the first time. */
    public void ensureLoaded() {
        if (!dataLoaded && !isRefreshing()) {
            refresh();
        }
    }

    public native void b(boolean loading);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataManager = JokeDataManager.getInstance();
        jokeScope = dataManager.buildJokeScope(getRequestParams());
        loader = new ShareHandler(getActivity(), true);
        presenter = new ItemListAdapter(loader);
        presenter.setItemClickListener(new ItemClickHandler(this));
        handler = new FragmentHandler(MSG_HIDE_TIP, this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
