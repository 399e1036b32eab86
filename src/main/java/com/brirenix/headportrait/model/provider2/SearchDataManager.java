package com.brirenix.headportrait.model.provider2;

import android.os.Bundle;

import com.ali.fixHelper;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.toolbox.RequestFuture;
import com.brirenix.headportrait.app.MyApplication;
import com.brirenix.headportrait.server.SearchConfig;
import com.brirenix.headportrait.util.StringUtils;
import com.brirenix.headportrait.model.bean.ImageBean;
import com.brirenix.headportrait.model.bean.SvrCategoryDetailBean;
import com.brirenix.headportrait.model.db.SecondCategory;
import com.ralmeza.common.http.HeaderStringRequest;
import com.ralmeza.common.logger.MyLog;
import com.ralmeza.common.refresh.RefreshFragment;
import com.ralmeza.common.request.BaseGlobalScope;
import com.ralmeza.common.request.BaseRequestHelper;
import com.ralmeza.common.request.GlobalScope;
import com.ralmeza.common.request.ScopeHandler;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.litepal.crud.DataSupport;

/**
 * Singleton search helper. Keyword filtering and category lookups are static and query the local
 * database directly.
 */
public class SearchDataManager extends BaseRequestHelper {
   
    private static SearchDataManager    instance            = null;
    
    /**
     * Static, so there is one flag for the whole process rather than one per instance.
     */
    private static boolean bannedWordsLoaded = false;

    static {
        fixHelper.fixfunc(new int[]{8845, 8846, 8847, 8848, 8849, 8850, 8851, 8852, 8853, 8854, 8855});
    }

    /**
     * Synchronized so that concurrent first calls cannot create two managers.
     */
    public static synchronized SearchDataManager getInstance() {
        if (instance == null) {
            instance = new SearchDataManager();
        }
        return instance;
    }
    
    /**
     * keyword must not be null. Spaces are stripped only for the banned-word check, so "a b" is
     * looked up as "ab".
     */
    public static String filterKeyword(String keyword) {
        String trimmed = keyword.replace(" ", "");
        // On the baidu channel a banned word without substitute falls back to a generic term
        if ("baidu".equals(MyApplication.getInstance().getChannel())
                && BannedWordManager.isBannedWord(trimmed)
                && StringUtils.isBlank(BannedWordManager
                        .getSubstituteWord(trimmed))) {
            // This line is reached only after isBannedWord is true, which keeps getSubstituteWord
            // from reading a row that does not exist.
            keyword = "\u5934\u50cf";
        } else if (StringUtils.isBlank(trimmed)) {
            // A keyword made only of spaces becomes "". Every other keyword is returned unchanged,
            // spaces included.
            keyword = "";
        }
        return keyword;
    }
    
    /**
     * Matches the name exactly as given, unlike getCategoryMid, which uppercases it first.
     */
    public static Boolean existsCategory(String categoryName) {
        List<SecondCategory> results = DataSupport.where("name = ?", categoryName)
                                                  .find(SecondCategory.class);
        return results.size() != 0;
    }
    
    /**
     * The name is uppercased before both queries, so only categories stored in uppercase can
     * match. Returns -1 when there is none.
     */
    public static int getCategoryMid(String categoryName) {
        if (existsCategory(categoryName.toUpperCase())) {
            // The existence check above ensures this query returns at least one row, so get(0)
            // cannot fail here.
            List<SecondCategory> results = DataSupport.select("mid").where("name = ?", categoryName.toUpperCase())
                                                      .find(SecondCategory.class);
            return results.get(0).getMid();
        }
        return -1;
    }

    /**
     * Package-private, so classes in this package can create instances without going through
     * getInstance.
     */
    SearchDataManager() {
        EventBus.getDefault().register(this);
    }

    /**
     * Loads the banned words that filterKeyword checks: the stored ones, then the server's list;
     * and the image search's config and extraction script.
     */
    public void init() {
        EventBus.getDefault().post(new BusEvent_RequestLocalBannedWord());
        EventBus.getDefault().post(new BusEvent_RequestServerBannedWord());
        EventBus.getDefault().post(new BusEvent_RequestSearchResultExtractJS(this, SearchConfig.getInstance().getScriptName()));
    }

    /** Extras key of buildHandler: the keyword to search. */
    public static final String KEY_KEYWORD = "keyword";

    private static String url(String path) {
        return SearchConfig.getDefaultValue() + path;
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private ImageBean convertToImageBean(SvrCategoryDetailBean categoryDetail) {
        ImageBean image = new ImageBean();
        image.setThumbURL(categoryDetail.getUrl());
        image.setFromURL(categoryDetail.getUrl());
        image.setFromURLHost(categoryDetail.getFromHost());
        image.setRefer(categoryDetail.getRefer());
        return image;
    }

    /** Lets $5 turn a page of the app's server into pictures. */
    static List<ImageBean> toImageBeans(SearchDataManager manager, List<SvrCategoryDetailBean> details) {
        List<ImageBean> images = new ArrayList<ImageBean>();
        for (SvrCategoryDetailBean detail : details) {
            images.add(manager.convertToImageBean(detail));
        }
        return images;
    }

    /** Lets $5/$6 ask the image search for the page, keeping the app server's pictures of it. */
    static void searchImages(SearchDataManager manager, List<ImageBean> svrImages, BusEvent_SearchHeads event) {
        SearchRequest request = event.request;
        String url = SearchConfig.getInstance().buildSearchUrl(encode(request.keyword), event.pageSize,
                event.pageIndex * event.pageSize);
        manager.enqueueRequest(new HeaderStringRequest(url,
                new SearchDataManager$7(manager, request, svrImages, event.pageIndex, event.pageSize, event),
                new SearchImagePageErrorListener(manager, event)));
    }

    /**
     * Lets $7 and SearchImagePageErrorListener answer the page (null on failure); a page answered
     * moves the request to the next.
     */
    static void answerPage(BusEvent_SearchHeads event, List<ImageBean> images) {
        if (images != null) {
            synchronized (event.request) {
                if (event.pageIndex == 0) {
                    event.request.images.clear();
                }
                event.request.images.addAll(images);
                event.request.pageIndex = event.pageIndex + 1;
            }
        }
        GlobalScope.Callback callback = event.callback.get();
        if (callback != null) {
            callback.onDataLoaded(images, event.extras);
        }
    }

    /** The hot words, to the callback as a list of strings (null on failure). */
    public void search(Object sender, SearchCallback callback,
            Bundle extras) {
        EventBus.getDefault().post(new BusEvent_RequestHotWords(sender, callback, extras));
    }
    
    
    /**
     * Results arrive as an untyped list together with the extras of the request they answer.
     */
    public interface SearchCallback {
        void onResults(List<?> list, Bundle extras);
    }
    

    /** A search for extras' KEY_KEYWORD, filtered as filterKeyword says. */
    @Override
    protected ScopeHandler createHandler(Bundle extras) {
        String keyword = extras == null ? null : extras.getString(KEY_KEYWORD);
        return new SearchRequest(filterKeyword(keyword == null ? "" : keyword));
    }
    
    public native void refresh();
    
    /**
     * The SearchRequest is held strongly, but sender and callback are weak, so a pending search
     * does not keep the screen alive.
     */
    static class BusEvent_SearchHeads {
        int pageIndex;
        int pageSize;
        SearchRequest request;
        WeakReference<Object> sender;
        WeakReference<GlobalScope.Callback> callback;
        Bundle extras;

        static {
            fixHelper.fixfunc(new int[]{6775, 1});
        }
        
        BusEvent_SearchHeads(SearchRequest request, int pageIndex, int pageSize,
                Object sender, GlobalScope.Callback callback,
                Bundle extras){
            this.request = request;
            this.pageIndex = pageIndex;
            this.pageSize = pageSize;
            this.sender = new WeakReference<Object>(sender);
            this.callback = new WeakReference<GlobalScope.Callback>(callback);
            this.extras = extras;
        }
    }
    
    /**
     * One page of a search: the app's server first (the keyword, and the category of that name
     * when there is one), then the image search; $7 merges the two.
     */
    public void onEventMainThread(BusEvent_SearchHeads event) {
        String keyword = event.request.keyword;
        enqueueRequest(new HeaderStringRequest(url("/api/search/heads?keyword=" + encode(keyword)
                + "&cid=" + getCategoryMid(keyword) + "&page=" + event.pageIndex + "&size=" + event.pageSize),
                new SearchDataManager$5(this, event.request, event.pageIndex, event.pageSize, event),
                new SearchDataManager$6(this, event)));
    }

 
    /**
     * Unlike the other events, extras is also weak here, so the bundle may already be gone when
     * the event is handled.
     */
    static class BusEvent_RequestHotWords {
        WeakReference<com.brirenix.headportrait.model.provider2.SearchDataManager.SearchCallback> callback;
        WeakReference<Object> sender;
        WeakReference<Bundle> extras;

        static {
            fixHelper.fixfunc(new int[]{2761, 1});
        }
        
        BusEvent_RequestHotWords(Object sender, SearchCallback callback,
                Bundle extras) {
            this.sender = new WeakReference<Object>(sender);
            this.callback = new WeakReference<SearchCallback>(callback);
            this.extras = new WeakReference<Bundle>(extras);
        }
    }

    public void onEventMainThread(BusEvent_RequestHotWords event) {
        enqueueRequest(new HeaderStringRequest(url("/api/search/hotwords"), new SearchDataManager$1(this, event),
                new SearchHotWordsErrorListener(this, event)));
    }

    /** Lets $1 and SearchHotWordsErrorListener answer the hot words (null on failure). */
    static void answerHotWords(BusEvent_RequestHotWords event, List<String> words) {
        SearchCallback callback = event.callback.get();
        if (callback != null) {
            callback.onResults(words, event.extras.get());
        }
    }

    /**
     * Carries a script string along with the weakly held sender that asked for it.
     */
    static class BusEvent_RequestSearchResultExtractJS {
        String script;
        WeakReference<Object> sender;

        static {
            fixHelper.fixfunc(new int[]{9067, 1});
        }

        BusEvent_RequestSearchResultExtractJS(Object sender, String script) {
            this.sender = new WeakReference<Object>(sender);
            this.script = script;
        }
    }

    /** Asks the server for the image search's config: its URL template and extraction script. */
    public void onEventMainThread(BusEvent_RequestSearchResultExtractJS event) {
        enqueueRequest(new HeaderStringRequest(url("/api/search/config?script=" + encode(event.script)),
                new SearchDataManager$3(this), new SearchDataManager$4(this, event)));
    }

    /**
     * Requests the banned words from the server
     */
    private static class BusEvent_RequestServerBannedWord {
        static {
            fixHelper.fixfunc(new int[]{3351, 3352});
        }

        private BusEvent_RequestServerBannedWord() {
        }
    }

    public native void reset();

    /** Stores the server's banned words (a word already stored keeps its substitute). */
    public void onEventAsync(BusEvent_RequestServerBannedWord event) {
        RequestFuture<String> future = RequestFuture.newFuture();
        enqueueRequest(new HeaderStringRequest(url("/api/search/bannedwords"), future, future));
        try {
            for (Object item : JSON.parseObject(future.get(30, TimeUnit.SECONDS)).getJSONArray("words")) {
                JSONObject word = (JSONObject) item;
                BannedWordManager.addBannedWord(word.getString("bannedWord"), word.getString("substituteWords"));
            }
            bannedWordsLoaded = true;
        } catch (Exception e) {
            MyLog.log("SearchDataManager", "banned words: " + e);
        }
    }

    /**
     * Requests the locally stored banned words
     */
    private static class BusEvent_RequestLocalBannedWord {
        static {
            fixHelper.fixfunc(new int[]{7355, 7356});
        }

        private BusEvent_RequestLocalBannedWord() {
        }
    }

    /** The words stored by an earlier start already count. */
    public void onEventAsync(BusEvent_RequestLocalBannedWord event) {
        bannedWordsLoaded = BannedWordManager.getInstance().isSynced();
    }
    
    /**
     * One search scope per keyword. It tracks the current page and stores both converted images
     * and raw category details.
     */
    protected class SearchRequest extends BaseGlobalScope {
        static {
            fixHelper.fixfunc(new int[]{8529, 8530, 8531, 8532});
        }

        SearchRequest(String k) {
            owner = SearchDataManager.this;
            keyword = k;
            images = new ArrayList<ImageBean>();
            categoryDetails = new ArrayList<SvrCategoryDetailBean>();
        }
        
        SearchDataManager owner;
        boolean fromCache;
        String keyword;
        int pageIndex;
        int pageSize;
        List<ImageBean> images;
        List<SvrCategoryDetailBean> categoryDetails;
        
        /**
         * A page of merged results holds up to twice pageSize pictures, so the caller's page
         * number (counted from the pictures it has) is not the sources' page: page 0 starts the
         * search again (unless the extras say the list loads more), any other asks for the page
         * after the last one answered. An empty keyword searches nothing.
         */
        @Override
        public boolean handle(int pageIndex, int pageSize, Object sender, GlobalScope.Callback callback, Bundle extras) {
            if (StringUtils.isBlank(keyword)) {
                callback.onDataLoaded(new ArrayList<ImageBean>(), extras);
                return false;
            }
            int page;
            synchronized (this) {
                boolean more = extras != null && extras.getInt(RefreshFragment.KEY_MODE) == RefreshFragment.MODE_LOAD_MORE;
                page = pageIndex == 0 && !more ? 0 : this.pageIndex;
                this.pageSize = pageSize;
            }
            EventBus.getDefault().post(new BusEvent_SearchHeads(this, page, pageSize, sender, callback, extras));
            return true;
        }

        /** Nothing to cancel: sender and callback are held weakly, so a late answer reaches no one gone. */
        @Override
        public void cancelPendingRequests(Object tag) {
        }

        /** Names this scope, e.g. as its key in BaseRequestHelper's cache. */
        @Override
        public String getToken() {
            return getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this));
        }
        
        
    }

}
