package com.brirenix.headportrait.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ali.fixHelper;
import com.brirenix.boringcore.activity.BoringDetailActivity;
import com.brirenix.boringcore.activity.BoringVideoFullScreenActivity;
import com.brirenix.headportrait.R;
import com.brirenix.boringcore.bean.WuliaoItem;
import com.brirenix.boringcore.bus.events.BusEventPlayFullScreenVideo2;
import com.brirenix.boringcore.model.provider.JokeDataManager;
import com.brirenix.headportrait.bus.events.BusEventUpdateServerConfig;
import com.brirenix.headportrait.model.bean.CategoryItem;
import com.brirenix.headportrait.model.bean.ImageBean;
import com.brirenix.headportrait.model.provider2.RecommendDataManager;
import com.brirenix.headportrait.server.SearchConfig;
import com.brirenix.headportrait.ui.activity.SearchDetailActivity;
import com.brirenix.headportrait.ui.adapter.WuliaoGridAdapter;
import com.ralmeza.common.request.JokeScope;
import com.ralmeza.common.request.ScopeHandler;
import com.ralmeza.common.share.ShareApi;
import com.ralmeza.common.share.ShareHandler;
import com.ralmeza.common.refresh.PosWatcherRecyclerView;
import com.ralmeza.common.refresh.RefreshFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Also takes item actions from the grid adapter through the overridden onWuliaoClick(WuliaoItem) and onTagClick(String,
 * int).
 * <p>A refresh loads, one after the other, the categories, the first page of hot heads and the
 * newest feed items (of FEED_TYPE); loading more loads the next page of hot heads, then older feed
 * items. Each part carries KEY_KIND; all but the last are KEY_PARTIAL.
 */
public class RecommendFragment extends RefreshFragment implements WuliaoGridAdapter.OnWuliaoActionListener {
    /** The feed's item type shown here: pictures. */
    static final int FEED_TYPE = 2;
    static final int FEED_PAGE_SIZE = 10;
    /** Hot heads a page when the server's config gives no count. */
    static final int DEFAULT_PAGE_SIZE = 12;
    static final String KEY_KIND = "recommend_kind";
    static final String KEY_PAGE = "recommend_page";
    static final int KIND_CATEGORIES = 0;
    static final int KIND_FACES = 1;
    static final int KIND_FEED = 2;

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
    /** The hot heads came to a short page; the list ends when the feed does too. */
    private boolean facesEnded;
    private ShareHandler shareHandler;

    // Registers the native bodies of this class's methods.
    static {
        fixHelper.fixfunc(new int[]{4169, 4170, 4171, 4172, 4173, 4174, 4175, 4176, 4177, 4178, 4179, 4180, 4181, 4182,
                4183, 4184, 4185, 4186, 4187, 4188, 4189, 4190, 4191, 4192, 4193, 4194});
    }

    /**
     * Returns the inherited recyclerView field; it does not check for null.
     */
    static PosWatcherRecyclerView getRecyclerView(RecommendFragment fragment) {
        return fragment.recyclerView;
    }

    /**
     * Package-level reader of the private coverImage field.
     */
    static ImageView getCoverImage(RecommendFragment fragment) {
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
        View view = inflater.inflate(R.layout.fragment_recommend, parent, false);
        refreshLayout = (cn.bingoogolapple.refreshlayout.BGARefreshLayout) view.findViewById(R.id.refreshLayout);
        recyclerView = (PosWatcherRecyclerView) view.findViewById(R.id.recyclerView);
        emptyContainer = (RelativeLayout) view.findViewById(R.id.emptyContainer);
        coverImage = (ImageView) view.findViewById(R.id.coverImage);
        return view;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        GridLayoutManager layout = new GridLayoutManager(getActivity(), WuliaoGridAdapter.SPAN_COUNT);
        layout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getSpanSize(position);
            }
        });
        recyclerView.setLayoutManager(layout);
        recyclerView.setAdapter(adapter);
        emptyContainer.setOnClickListener(new RecommendFirstClickListener(this));
        coverImage.setOnClickListener(new RecommendSecondClickListener(this));
    }

    /** Opens the feed item's detail: BoringDetailActivity reads it as the extra "item". */
    @Override
    public void onWuliaoClick(WuliaoItem item) {
        Intent intent = new Intent(getActivity(), BoringDetailActivity.class);
        intent.putExtra("item", item);
        startActivity(intent);
    }

    /** Searches for the tag: SearchDetailActivity reads "keyword" and "search_from". */
    @Override
    public void onTagClick(String tagText, int searchFrom) {
        Intent intent = new Intent(getActivity(), SearchDetailActivity.class);
        intent.putExtra("keyword", tagText);
        intent.putExtra("search_from", searchFrom);
        startActivity(intent);
    }

    /** Opens the viewer at the hot head; it loads the next pages through the same loader. */
    @Override
    public void onImageClick(int position) {
        startActivity(TiledImageFragment.buildViewerIntent(getActivity(), adapter.getImages(), position, loader,
                pageSize(), currentPage + 1));
    }

    /** Loads the first time the view is there (at once when the server's config is already in). */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (firstLoad) {
            firstLoad = false;
            refresh();
        }
    }

    /** Back from full screen: the rows bind again, the video row taking its video back. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == BoringVideoFullScreenActivity.REQUEST_FULL_SCREEN) {
            adapter.refreshItems();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getArguments() == null ? 0 : getArguments().getInt("val");
        firstLoad = true;
        dataManager = RecommendDataManager.getInstance();
        loader = dataManager.buildHandler(null);
        jokeManager = JokeDataManager.getInstance();
        Bundle feed = new Bundle();
        feed.putInt(JokeDataManager.KEY_TYPE, FEED_TYPE);
        refreshHelper = jokeManager.buildJokeScope(feed);
        glideManager = Glide.with(this);
        shareHandler = new ShareHandler(getActivity(), true);
        adapter = new WuliaoGridAdapter(glideManager, this, getShareApi());
    }

    @Override
    protected void handleRequest(Bundle request) {
        if (request.getInt(KEY_MODE) == MODE_REFRESH) {
            lastRequestTime = System.currentTimeMillis();
            dataManager.refresh();
            requestPart(request, KIND_CATEGORIES, 0);
        } else {
            requestPart(request, KIND_FACES, currentPage + 1);
        }
    }

    /** Requests one part of the current mode; the feed part is the last. */
    private void requestPart(Bundle request, int kind, int page) {
        Bundle extras = new Bundle(request);
        extras.putAll(partExtras(page, kind));
        extras.putBoolean(KEY_PARTIAL, kind != KIND_FEED);
        if (kind == KIND_CATEGORIES) {
            dataManager.fetch(this, listener, extras);
        } else if (kind == KIND_FACES) {
            loader.handle(page, pageSize(), this, listener, extras);
        } else {
            int offset = request.getInt(KEY_MODE) == MODE_REFRESH ? 0 : adapter.getWuliaoCount();
            refreshHelper.requestJokes(offset, FEED_PAGE_SIZE, this, listener, extras);
        }
    }

    private int pageSize() {
        int count = SearchConfig.getInstance().getFaceRecCount();
        return count > 0 ? count : DEFAULT_PAGE_SIZE;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onRefreshData(List<?> data, Bundle kwargs) {
        int kind = kwargs.getInt(KEY_KIND);
        if (kind == KIND_CATEGORIES) {
            if (data != null) {
                adapter.setCategories((List<CategoryItem>) data);
            }
            requestPart(kwargs, KIND_FACES, 0);
        } else if (kind == KIND_FACES) {
            facesEnded = data != null && data.size() < pageSize();
            if (data != null) {
                currentPage = 0;
                adapter.setImages((List<ImageBean>) data);
                EventBus.getDefault().post(new BusEvent_SaveRecFaces());
            }
            requestPart(kwargs, KIND_FEED, 0);
        } else {
            if (data != null) {
                adapter.setWuliaoItems((List<WuliaoItem>) data);
                ended = facesEnded && data.size() < FEED_PAGE_SIZE;
            }
            coverImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTabHidden() {
        lastShowTime = System.currentTimeMillis();
    }

    /** Ends the mode; with nothing to show, the retry view shows. */
    @Override
    protected void setLoadingState(int state) {
        super.setLoadingState(state);
        boolean empty = adapter.getImageCount() == 0 && adapter.getWuliaoCount() == 0;
        emptyContainer.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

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

    @SuppressWarnings("unchecked")
    @Override
    protected void onLoadMoreData(List<?> data, Bundle kwargs) {
        if (kwargs.getInt(KEY_KIND) == KIND_FACES) {
            facesEnded |= data != null && data.size() < pageSize();
            if (data != null && !data.isEmpty()) {
                currentPage = kwargs.getInt(KEY_PAGE);
                adapter.appendImages((List<ImageBean>) data);
                EventBus.getDefault().post(new BusEvent_SaveRecFaces());
            }
            requestPart(kwargs, KIND_FEED, 0);
        } else {
            if (data != null) {
                adapter.updateWuliao((List<WuliaoItem>) data, true);
                ended = facesEnded && data.size() < FEED_PAGE_SIZE;
            }
            coverImage.setVisibility(View.VISIBLE);
        }
    }

    public ShareApi getShareApi() {
        return shareHandler;
    }

    /** Newer feed items go on top. */
    @SuppressWarnings("unchecked")
    @Override
    protected void onNewData(List<?> data, Bundle kwargs) {
        if (data != null) {
            adapter.updateWuliao((List<WuliaoItem>) data, false);
        }
    }

    /** Shown again: loads again when nothing could be loaded before. */
    @Override
    public void onTabShown() {
        if (adapter.getImageCount() == 0 && !isRefreshing()) {
            refresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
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

    /** The extras of one part (KEY_PAGE, KEY_KIND) of a request. */
    private Bundle partExtras(int index, int action) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_PAGE, index);
        bundle.putInt(KEY_KIND, action);
        return bundle;
    }

    /** A video row of the grid goes full screen. */
    public void onEvent(BusEventPlayFullScreenVideo2 event) {
        startActivityForResult(new Intent(getActivity(), BoringVideoFullScreenActivity.class),
                BoringVideoFullScreenActivity.REQUEST_FULL_SCREEN);
    }

    /** The server's config (sticky) came or changed: it sets the hot heads a page, so load again. */
    public void onEventMainThread(BusEventUpdateServerConfig event) {
        firstLoad = false;
        refresh();
    }

    public void onEventAsync(BusEvent_SaveRecFaces event) {
        dataManager.saveHotFaces();
    }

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
