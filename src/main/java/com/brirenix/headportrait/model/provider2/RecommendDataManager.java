package com.brirenix.headportrait.model.provider2;

import android.os.Bundle;

import com.ali.fixHelper;
import com.brirenix.headportrait.model.bean.CategoryItem;
import com.brirenix.headportrait.model.bean.ImageBean;
import com.brirenix.headportrait.model.db.RecommendImage;
import com.brirenix.headportrait.model.provider2.jsonbeean.JSBeanCategory;
import com.brirenix.headportrait.model.provider2.jsonbeean.JSBeanFace;
import com.ralmeza.common.request.BaseGlobalScope;
import com.ralmeza.common.request.BaseRequestHelper;
import com.ralmeza.common.request.GlobalScope;
import com.ralmeza.common.request.ScopeHandler;

import java.lang.ref.WeakReference;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Singleton that answers recommendation lookups from the local RecommendImage table and keeps the
 * face and category lists for every caller.
 */
public class RecommendDataManager extends BaseRequestHelper {
    
    private static RecommendDataManager    instance      = null;

    static {
        fixHelper.fixfunc(new int[]{2004, 2005, 2006, 2007, 2008, 2009, 2010, 2011, 2012, 2013, 2014, 2015, 2016, 2017});
    }
    
    /**
     * Synchronized so that two threads making the first call cannot each build their own manager.
     */
    public static synchronized RecommendDataManager getInstance() {
        if (instance == null) {
            instance = new RecommendDataManager();
        }
        return instance;
    }
    
    /**
     * These lists sit on the singleton, so they outlive any single request or screen.
     */
    private List<JSBeanCategory> categories;
    private List<JSBeanFace> faces;
    private List<JSBeanFace> hotFaces;

    /**
     * A null url returns false without querying. Any matching row counts, so duplicate urls still
     * give true.
     */
    public static Boolean isRecommended(String url) {
        if (url == null) {
            return false;
        }
        // The url is bound to the placeholder, so quotes or wildcards in it are matched as plain
        // text.
        List<RecommendImage> recs = DataSupport.where("url = ?", url).find(RecommendImage.class);
        return recs.size() != 0;
    }

    /**
     * Returns the mid of the first matching row, or -1 when no row matches. With duplicate urls,
     * row order decides which mid is returned.
     */
    public static int getMidByUrl(String url) {
        // Only the mid column is loaded, so the other fields of these rows stay at their defaults.
        List<RecommendImage> recs = DataSupport.select("mid").where("url = ?", url).find(RecommendImage.class);
        if (recs.size() > 0) {
            return recs.get(0).getMid();
        } else {
            return -1;
        }
    }

    /**
     * Private, so the only way to get an instance is getInstance.
     */
    private RecommendDataManager() {
    }

    private native void loadFaces(int pageIndex, int pageSize, Object sender,
            GlobalScope.Callback callback, Bundle extras);

    private native void bindCategory(JSBeanCategory category, CategoryItem cat);

    private native void bindFace(JSBeanFace jsBeanFace, ImageBean imageBean);

    private native void loadHotFaces(int pageIndex, int pageSize, Object sender,
            GlobalScope.Callback callback, Bundle extras);

    public native void fetch(Object sender, GlobalScope.Callback callback, Bundle extras);
    
    @Override
    protected native ScopeHandler createHandler(Bundle extras);

    public native void refresh();

    /**
     * Sender and callback are weak references, so a queued fetch does not keep a closed screen or
     * its listener in memory.
     */
    static class BusEvent_FetchCategories {
        WeakReference<Object> sender;
        WeakReference<GlobalScope.Callback> callback;
        Bundle extras;
        int flags;

        static {
            fixHelper.fixfunc(new int[]{2156, 1});
        }

       BusEvent_FetchCategories(Object sender, GlobalScope.Callback callback,
                Bundle extras, int flags) {
       }
    }
    
    public native void onEventAsync(BusEvent_FetchCategories event);
    
    private static class BusEvent_NotifyCategoryListener {
        String name;
        WeakReference<GlobalScope.Callback> callback;
        Bundle extras;

        static {
            fixHelper.fixfunc(new int[]{18, 19});
        }

        BusEvent_NotifyCategoryListener(GlobalScope.Callback callback, Bundle extras){
        }
        
        BusEvent_NotifyCategoryListener(String name, GlobalScope.Callback callback, Bundle extras){
        }
        
        
    }
    
    public native void onEventMainThread(BusEvent_NotifyCategoryListener event);



    public native void onEventAsync(BusEvent_FetchHotFaces event);
    
    /**
     * Holds the paging request for hot faces (page, size and total) together with the weakly held
     * sender and callback it answers.
     */
    static class BusEvent_FetchHotFaces {
        int faceType;
        int categoryId;
        int pageIndex;
        int pageSize;
        int total;
        WeakReference<Object> sender;
        WeakReference<GlobalScope.Callback> callback;
        Bundle extras;

        static {
            fixHelper.fixfunc(new int[]{10824, 10825});
        }

        private BusEvent_FetchHotFaces() {
        }
    }
        
    public native void onEventMainThread(BusEvent_NotifyHotFacesListener event);
    
    /**
     * Reports the result of a hot-face page. Status and message give the outcome, and pageIndex
     * and pageSize name the page it belongs to.
     */
    private static class BusEvent_NotifyHotFacesListener {
        public String message;
        public int status;
        public int pageIndex;
        public int pageSize;
        public WeakReference<Object> sender;
        public WeakReference<GlobalScope.Callback> callback;
        public Bundle extras;

        static {
            fixHelper.fixfunc(new int[]{10114, 10115});
        }

        private BusEvent_NotifyHotFacesListener() {
        }
    }
    
        
    public native void onEventAsync(BusEvent_FetchAllFaces event);
    
    /**
     * Same shape as BusEvent_FetchHotFaces, with an extra loaded count for the all-faces fetch.
     */
    static class BusEvent_FetchAllFaces {
        int faceType;
        int categoryId;
        int pageIndex;
        int pageSize;
        int total;
        int loaded;
        WeakReference<Object> sender;
        WeakReference<GlobalScope.Callback> callback;
        Bundle extras;

        static {
            fixHelper.fixfunc(new int[]{4163, 4164});
        }

        private BusEvent_FetchAllFaces() {
        }
    }
        
    public native void onEventMainThread(BusEvent_NotifyAllFacesListener event);
    
    /**
     * Reports the result of an all-faces page. Its fields mirror BusEvent_NotifyHotFacesListener.
     */
    private static class BusEvent_NotifyAllFacesListener {
        public String message;
        public int status;
        public int pageIndex;
        public int pageSize;
        public WeakReference<Object> sender;
        public WeakReference<GlobalScope.Callback> callback;
        public Bundle extras;

        static {
            fixHelper.fixfunc(new int[]{1535, 1536});
        }

        private BusEvent_NotifyAllFacesListener() {
        }
    }
    
    /**
     * Request scope for face pages. The owner field points back to the manager that holds the
     * shared lists.
     */
    protected class FaceRequest extends BaseGlobalScope {

        static {
            fixHelper.fixfunc(new int[]{1171, 1172, 1173, 1174});
        }

        protected FaceRequest(Bundle extras) {

        }
        
        RecommendDataManager owner;
        
        @Override
        public native boolean handle(int pageIndex, int pageSize, Object sender, GlobalScope.Callback callback, Bundle extras);

        @Override
        public native void cancelPendingRequests(Object tag);

        @Override
        public native String getToken();
        
        
    }
    
    /**
     * Request scope for recommendations. It has the same shape as FaceRequest, with its own
     * handle, cancel and token.
     */
    protected class RecommendRequest extends BaseGlobalScope {

        static {
            fixHelper.fixfunc(new int[]{1023, 1024, 1025, 1026});
        }

        protected RecommendRequest(Bundle extras) {

        }
        
        RecommendDataManager owner;
        
      

        @Override
        public native boolean handle(int pageIndex, int pageSize, Object sender, GlobalScope.Callback callback, Bundle extras);

        @Override
        public native void cancelPendingRequests(Object tag);

        @Override
        public native String getToken();
        
        
    }


}
