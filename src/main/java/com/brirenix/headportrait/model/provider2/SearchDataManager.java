package com.brirenix.headportrait.model.provider2;

import android.os.Bundle;

import com.ali.fixHelper;
import com.brirenix.headportrait.app.MyApplication;
import com.brirenix.headportrait.util.StringUtils;
import com.brirenix.headportrait.model.bean.ImageBean;
import com.brirenix.headportrait.model.bean.SvrCategoryDetailBean;
import com.brirenix.headportrait.model.db.SecondCategory;
import com.ralmeza.common.request.BaseGlobalScope;
import com.ralmeza.common.request.BaseRequestHelper;
import com.ralmeza.common.request.GlobalScope;
import com.ralmeza.common.request.ScopeHandler;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.List;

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
     * Loads the banned words that filterKeyword checks: the stored ones, then the server's list.
     */
    public void init() {
        EventBus.getDefault().post(new BusEvent_RequestLocalBannedWord());
        EventBus.getDefault().post(new BusEvent_RequestServerBannedWord());
    }

    private native ImageBean convertToImageBean(SvrCategoryDetailBean categoryDetail);

    
    public native void search(Object sender, SearchCallback callback,
            Bundle extras);
    
    
    /**
     * Results arrive as an untyped list together with the extras of the request they answer.
     */
    public interface SearchCallback {
        void onResults(List<?> list, Bundle extras);
    }
    

    @Override
    protected native ScopeHandler createHandler(Bundle extras);
    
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
        }
    }
    
    public native void onEventMainThread(BusEvent_SearchHeads event);

 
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

        }
    }

    public native void onEventMainThread(BusEvent_RequestHotWords event);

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
        }
    }

    public native void onEventMainThread(BusEvent_RequestSearchResultExtractJS event);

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

    public native void onEventAsync(BusEvent_RequestServerBannedWord event);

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

    public native void onEventAsync(BusEvent_RequestLocalBannedWord event);
    
    /**
     * One search scope per keyword. It tracks the current page and stores both converted images
     * and raw category details.
     */
    protected class SearchRequest extends BaseGlobalScope {
        static {
            fixHelper.fixfunc(new int[]{8529, 8530, 8531, 8532});
        }

        SearchRequest(String k) {

        }
        
        SearchDataManager owner;
        boolean fromCache;
        String keyword;
        int pageIndex;
        int pageSize;
        List<ImageBean> images;
        List<SvrCategoryDetailBean> categoryDetails;
        
        @Override
        public native boolean handle(int pageIndex, int pageSize, Object sender, GlobalScope.Callback callback, Bundle extras);

        @Override
        public native void cancelPendingRequests(Object tag);

        @Override
        public native String getToken();
        
        
    }

}
