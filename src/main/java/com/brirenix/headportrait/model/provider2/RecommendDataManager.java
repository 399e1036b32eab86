/*
 * Serves recommended categories and pages of hot or all head pictures, routing every request
 * through EventBus so network work runs off the main thread and answers reach callbacks on it. A
 * request posts a fetch event, and its onEventAsync handler either answers from memory or enqueues
 * a HeaderStringRequest. That request's listeners ($1, $3..$6 and
 * RecommendCategoriesErrorListener) store the reply through the static helpers and post a notify
 * event. The onEventMainThread handlers then turn the stored JSON beans into CategoryItems or
 * ImageBeans for the callback. The face lists and totals are written only under the instance's
 * monitor, and the cancelled set decides which senders still get their pages.
 */
package com.brirenix.headportrait.model.provider2;

import android.os.Bundle;

import com.ali.fixHelper;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brirenix.headportrait.model.bean.CategoryItem;
import com.brirenix.headportrait.model.bean.ImageBean;
import com.brirenix.headportrait.model.db.RecommendImage;
import com.brirenix.headportrait.model.provider2.jsonbeean.JSBeanCategory;
import com.brirenix.headportrait.model.provider2.jsonbeean.JSBeanFace;
import com.brirenix.headportrait.server.SearchConfig;
import com.ralmeza.common.http.HeaderStringRequest;
import com.ralmeza.common.request.BaseGlobalScope;
import com.ralmeza.common.request.BaseRequestHelper;
import com.ralmeza.common.request.GlobalScope;
import com.ralmeza.common.request.ScopeHandler;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import org.litepal.crud.DataSupport;

/**
 * Singleton that answers recommendation lookups from the local RecommendImage table and keeps the
 * face and category lists for every caller.
 * <p>Paging: page 0 always comes from the server and starts the list again; a later page comes
 * from the list when the list already holds it (or holds all the server has), else from the
 * server. A page past the end is an empty list; a failure is a null list.
 */
public class RecommendDataManager extends BaseRequestHelper {

    /** Extras key of buildHandler: FACE_HOT (the default) for hot heads, FACE_ALL for all heads. */
    public static final String KEY_FACE_TYPE = "face_type";
    public static final int FACE_HOT = 0;
    public static final int FACE_ALL = 1;
    /**
     * Status carried by the notify events; deliverPage treats anything but STATUS_OK as failure.
     */
    static final int STATUS_OK = 0;
    static final int STATUS_ERROR = -1;
    
    /**
     * Created lazily by the synchronized getInstance, and the constructor is private, so only one
     * instance registers with EventBus.
     */
    private static RecommendDataManager    instance      = null;

    static {
        fixHelper.fixfunc(new int[]{2004, 2005, 2006, 2007, 2008, 2009, 2010, 2011, 2012, 2013, 2014, 2015, 2016, 2017});
    }
    
    public static synchronized RecommendDataManager getInstance() {
        if (instance == null) {
            instance = new RecommendDataManager();
        }
        return instance;
    }
    
    /**
     * Null until $1 stores a reply, and null again after refresh; onEventAsync answers from it
     * whenever it is not null.
     */
    private List<JSBeanCategory> categories;
    /**
     * Faces of the pages fetched so far, laid out page after page from index 0. storePage and
     * refresh change them under this instance's lock.
     */
    private List<JSBeanFace> faces = new ArrayList<JSBeanFace>();
    private List<JSBeanFace> hotFaces = new ArrayList<JSBeanFace>();
    /** What the server last said it has of each list; -1 until it said. */
    private int facesTotal = -1;
    private int hotFacesTotal = -1;

    /**
     * A null url answers false without a query; otherwise the result is true when any
     * RecommendImage row has that url.
     */
    public static Boolean isRecommended(String url) {
        if (url == null) {
            return false;
        }
        List<RecommendImage> recs = DataSupport.where("url = ?", url).find(RecommendImage.class);
        return recs.size() != 0;
    }

    /**
     * The mid of the first row with that url, or -1 when there is none.
     */
    public static int getMidByUrl(String url) {
        List<RecommendImage> recs = DataSupport.select("mid").where("url = ?", url).find(RecommendImage.class);
        if (recs.size() > 0) {
            return recs.get(0).getMid();
        } else {
            return -1;
        }
    }

    private RecommendDataManager() {
        // Registering lets EventBus call the onEventAsync and onEventMainThread methods, and the
        // singleton makes it happen once.
        EventBus.getDefault().register(this);
    }

    /** Senders whose pending pages are not to be delivered (they cancelled them). */
    private final Set<Object> cancelled = Collections.newSetFromMap(new WeakHashMap<Object, Boolean>());

    /**
     * Snapshots the all-faces total and the list's size under the lock, so the background handler
     * decides from one consistent pair, then posts the fetch. Sender and callback are held weakly,
     * so a pending page keeps neither alive.
     */
    private void loadFaces(int pageIndex, int pageSize, Object sender,
            GlobalScope.Callback callback, Bundle extras) {
        BusEvent_FetchAllFaces event = new BusEvent_FetchAllFaces();
        event.faceType = FACE_ALL;
        event.pageIndex = pageIndex;
        event.pageSize = pageSize;
        synchronized (this) {
            event.total = facesTotal;
            event.loaded = faces.size();
        }
        event.sender = new WeakReference<Object>(sender);
        event.callback = new WeakReference<GlobalScope.Callback>(callback);
        event.extras = extras;
        EventBus.getDefault().post(event);
    }

    private void bindCategory(JSBeanCategory category, CategoryItem cat) {
        cat.setCategoryID(category.id);
        cat.setItemName(category.name);
        cat.setIcon(category.icon);
    }

    private void bindFace(JSBeanFace jsBeanFace, ImageBean imageBean) {
        // A face without a thumb shows its full url as the thumbnail.
        imageBean.setThumbURL(jsBeanFace.thumb != null ? jsBeanFace.thumb : jsBeanFace.url);
        imageBean.setFromURL(jsBeanFace.url);
        imageBean.setRefer(jsBeanFace.refer);
    }

    /**
     * Like loadFaces, but snapshots only the hot total; the background handler reads the hot
     * list's size itself.
     */
    private void loadHotFaces(int pageIndex, int pageSize, Object sender,
            GlobalScope.Callback callback, Bundle extras) {
        BusEvent_FetchHotFaces event = new BusEvent_FetchHotFaces();
        event.faceType = FACE_HOT;
        event.pageIndex = pageIndex;
        event.pageSize = pageSize;
        synchronized (this) {
            event.total = hotFacesTotal;
        }
        event.sender = new WeakReference<Object>(sender);
        event.callback = new WeakReference<GlobalScope.Callback>(callback);
        event.extras = extras;
        EventBus.getDefault().post(event);
    }

    /** The recommended categories, to the callback as CategoryItems (null on failure). */
    public void fetch(Object sender, GlobalScope.Callback callback, Bundle extras) {
        // The answer comes back later through onEventAsync and onEventMainThread, not from this
        // call.
        EventBus.getDefault().post(new BusEvent_FetchCategories(sender, callback, extras, 0));
    }
    
    @Override
    protected ScopeHandler createHandler(Bundle extras) {
        // Null extras, or a missing or unknown face type, give the hot-faces handler; only
        // FACE_ALL gives FaceRequest.
        if (extras != null && extras.getInt(KEY_FACE_TYPE, FACE_HOT) == FACE_ALL) {
            return new FaceRequest(extras);
        }
        return new RecommendRequest(extras);
    }

    /** Forgets the lists, so the next requests go to the server. */
    public synchronized void refresh() {
        categories = null;
        faces.clear();
        hotFaces.clear();
        // Totals go back to -1 so isPageCached cannot treat the emptied lists as complete.
        facesTotal = -1;
        hotFacesTotal = -1;
    }

    /** Saves the hot heads loaded so far as RecommendImage rows, each url once (one save at a time). */
    public void saveHotFaces() {
        // The class lock serializes saves without holding this instance's monitor during database
        // writes, so storePage and deliverPage are not blocked.
        synchronized (RecommendImage.class) {
            saveFaces();
        }
    }

    private void saveFaces() {
        List<JSBeanFace> copy;
        synchronized (this) {
            // Copying under the lock lets the loop run its queries while other threads change
            // hotFaces, without a ConcurrentModificationException.
            copy = new ArrayList<JSBeanFace>(hotFaces);
        }
        for (JSBeanFace face : copy) {
            // Skips urls that already have a row, so repeated saves add only new faces.
            if (!isRecommended(face.url)) {
                RecommendImage image = new RecommendImage();
                image.setMid(face.id);
                image.setUrl(face.url);
                image.save();
            }
        }
    }

    private static String pageUrl(String path, int pageIndex, int pageSize) {
        // Example: path "/api/recommend/hot", page 2 and size 20 give the default base followed by
        // "/api/recommend/hot?page=2&size=20".
        return SearchConfig.getDefaultValue() + path + "?page=" + pageIndex + "&size=" + pageSize;
    }

    /**
     * Whether the page can be answered from the list: not page 0, and the list holds the whole
     * page or all that the server has (total, -1 when unknown).
     */
    static boolean isPageCached(int loaded, int total, int pageIndex, int pageSize) {
        // Example with pageSize 20: loaded 40, total -1, page 1 needs 40 <= 40, so it is cached.
        // Page 2 needs 60 and the total is unknown, so it goes to the server. Loaded 45, total 45,
        // page 5 is cached and deliverPage answers an empty list.
        return pageIndex > 0 && ((pageIndex + 1) * pageSize <= loaded || (total >= 0 && loaded >= total));
    }

    /** Lets $1 keep the parsed categories. */
    static void setCategories(RecommendDataManager manager, List<JSBeanCategory> list) {
        manager.categories = list;
    }

    /**
     * Lets $3/$5 put a page from the server into its list: page 0 starts the list again, a later
     * page replaces what the list held from that page on.
     */
    static void storePage(RecommendDataManager manager, boolean hot, String json, int pageIndex, int pageSize) {
        JSONObject reply = JSON.parseObject(json);
        // Parsing happens before the lock, so only the list change runs under it.
        List<JSBeanFace> page = reply.getJSONArray("faces").toJavaList(JSBeanFace.class);
        synchronized (manager) {
            List<JSBeanFace> list = hot ? manager.hotFaces : manager.faces;
            // Clamping to size keeps subList valid: with 40 held, page 3 of size 20 gives start
            // 40, so the page is appended at 40, not at 60.
            int start = Math.min(pageIndex * pageSize, list.size());
            // Example: with 60 held, page 1 of 20 clears indexes 20..59 before appending, so a
            // re-fetched page replaces the old tail instead of duplicating it.
            list.subList(start, list.size()).clear();
            list.addAll(page);
            // fastjson's getIntValue reads a missing total as 0, which makes isPageCached treat
            // every later page as held.
            int total = reply.getIntValue("total");
            if (hot) {
                manager.hotFacesTotal = total;
            } else {
                manager.facesTotal = total;
            }
        }
    }

    /** Lets $3..$6 report a page's outcome to the main thread. */
    static void notifyFaces(boolean hot, int status, String message, int pageIndex, int pageSize,
            WeakReference<Object> sender, WeakReference<GlobalScope.Callback> callback, Bundle extras) {
        Object event;
        // Each list has its own event type, so the matching onEventMainThread handler, and with it
        // the right list, answers it.
        if (hot) {
            BusEvent_NotifyHotFacesListener notify = new BusEvent_NotifyHotFacesListener();
            notify.status = status;
            notify.message = message;
            notify.pageIndex = pageIndex;
            notify.pageSize = pageSize;
            notify.sender = sender;
            notify.callback = callback;
            notify.extras = extras;
            event = notify;
        } else {
            BusEvent_NotifyAllFacesListener notify = new BusEvent_NotifyAllFacesListener();
            notify.status = status;
            notify.message = message;
            notify.pageIndex = pageIndex;
            notify.pageSize = pageSize;
            notify.sender = sender;
            notify.callback = callback;
            notify.extras = extras;
            event = notify;
        }
        EventBus.getDefault().post(event);
    }

    /** Lets $1 and RecommendCategoriesErrorListener answer a category fetch: message null on success. */
    static void notifyCategories(BusEvent_FetchCategories event, String message) {
        // A callback already collected is wrapped again as a null reference, and the main-thread
        // handler then skips it.
        EventBus.getDefault().post(new BusEvent_NotifyCategoryListener(message, event.callback.get(), event.extras));
    }

    /** The page of the list as ImageBeans, on the main thread; a null callback is skipped. */
    private void deliverPage(boolean hot, int status, int pageIndex, int pageSize,
            WeakReference<GlobalScope.Callback> callbackRef, Bundle extras) {
        GlobalScope.Callback callback = callbackRef.get();
        if (callback == null) {
            return;
        }
        if (status != STATUS_OK) {
            callback.onDataLoaded(null, extras);
            return;
        }
        List<ImageBean> images = new ArrayList<ImageBean>();
        // The slice is copied into ImageBeans under the lock, so storePage cannot shrink the list
        // mid-loop.
        synchronized (this) {
            List<JSBeanFace> list = hot ? hotFaces : faces;
            // Example: with 45 faces, page 2 of size 20 gives start 40 and end min(60, 45) = 45,
            // so five faces; page 3 gives start 45 and an empty list.
            int start = Math.min(pageIndex * pageSize, list.size());
            for (JSBeanFace face : list.subList(start, Math.min(start + pageSize, list.size()))) {
                ImageBean image = new ImageBean();
                bindFace(face, image);
                images.add(image);
            }
        }
        // The callback runs after the lock is released.
        callback.onDataLoaded(images, extras);
    }

    /**
     * Carries one category fetch; sender and callback are weak, so a pending fetch does not keep
     * them alive.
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
           this.sender = new WeakReference<Object>(sender);
           this.callback = new WeakReference<GlobalScope.Callback>(callback);
           this.extras = extras;
           this.flags = flags;
       }
    }
    
    public void onEventAsync(BusEvent_FetchCategories event) {
        // Categories already held are answered at once with a success notification, and no request
        // goes out.
        if (categories != null) {
            notifyCategories(event, null);
            return;
        }
        enqueueRequest(new HeaderStringRequest(SearchConfig.getDefaultValue() + "/api/recommend/categories",
                new RecommendDataManager$1(this, event), new RecommendCategoriesErrorListener(this, event)));
    }
    
    /**
     * Main-thread answer to a category fetch; the categories themselves are read from the manager,
     * not carried here.
     */
    private static class BusEvent_NotifyCategoryListener {
        String name;
        WeakReference<GlobalScope.Callback> callback;
        Bundle extras;

        static {
            fixHelper.fixfunc(new int[]{18, 19});
        }

        /**
         * The success form, with no message.
         */
        BusEvent_NotifyCategoryListener(GlobalScope.Callback callback, Bundle extras){
            this(null, callback, extras);
        }
        
        /** name: the error's message, null when the categories are there. */
        BusEvent_NotifyCategoryListener(String name, GlobalScope.Callback callback, Bundle extras){
            this.name = name;
            this.callback = new WeakReference<GlobalScope.Callback>(callback);
            this.extras = extras;
        }
        
        
    }
    
    public void onEventMainThread(BusEvent_NotifyCategoryListener event) {
        GlobalScope.Callback callback = event.callback.get();
        if (callback == null) {
            return;
        }
        List<CategoryItem> items = null;
        // Read once into a local, so a refresh that nulls the field between the check and the loop
        // cannot break it.
        List<JSBeanCategory> list = categories;
        // Items stay null on an error message, or when refresh cleared the categories after they
        // were fetched.
        if (event.name == null && list != null) {
            items = new ArrayList<CategoryItem>();
            for (JSBeanCategory category : list) {
                CategoryItem item = new CategoryItem();
                bindCategory(category, item);
                items.add(item);
            }
        }
        callback.onDataLoaded(items, event.extras);
    }



    public void onEventAsync(BusEvent_FetchHotFaces event) {
        // Uses the hot list's size as read here on the background thread, with the total
        // snapshotted at load time.
        if (isPageCached(hotFaces.size(), event.total, event.pageIndex, event.pageSize)) {
            notifyFaces(true, STATUS_OK, null, event.pageIndex, event.pageSize, event.sender, event.callback, event.extras);
            return;
        }
        enqueueRequest(new HeaderStringRequest(pageUrl("/api/recommend/hot", event.pageIndex, event.pageSize),
                new RecommendDataManager$3(this, event), new RecommendDataManager$4(this, event)));
    }
    
    /**
     * Hot-page fetch built by loadHotFaces; total is the snapshot of hotFacesTotal, -1 while
     * unknown.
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
        
    public void onEventMainThread(BusEvent_NotifyHotFacesListener event) {
        // Pages for a sender that cancelled are dropped here, on the main thread, after the
        // request has already run.
        if (cancelled.contains(event.sender.get()))
            return;
        deliverPage(true, event.status, event.pageIndex, event.pageSize, event.callback, event.extras);
    }
    
    /**
     * Main-thread notice that a hot page was stored or failed, carrying the request's page, sender
     * and callback.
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
    
        
    public void onEventAsync(BusEvent_FetchAllFaces event) {
        // Decides from the loaded and total snapshot taken in loadFaces.
        if (isPageCached(event.loaded, event.total, event.pageIndex, event.pageSize)) {
            notifyFaces(false, STATUS_OK, null, event.pageIndex, event.pageSize, event.sender, event.callback, event.extras);
            return;
        }
        enqueueRequest(new HeaderStringRequest(pageUrl("/api/recommend/faces", event.pageIndex, event.pageSize),
                new RecommendDataManager$5(this, event), new RecommendDataManager$6(this, event)));
    }
    
    /**
     * All-faces fetch built by loadFaces; loaded and total are the list's size and facesTotal at
     * that moment.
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
        
    public void onEventMainThread(BusEvent_NotifyAllFacesListener event) {
        // Same cancel check as the hot handler.
        if (cancelled.contains(event.sender.get()))
            return;
        deliverPage(false, event.status, event.pageIndex, event.pageSize, event.callback, event.extras);
    }
    
    /**
     * Main-thread notice for an all-faces page, shaped like the hot one.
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
     * Scope that pages all faces, built by createHandler when the extras ask for FACE_ALL.
     */
    protected class FaceRequest extends BaseGlobalScope {

        static {
            fixHelper.fixfunc(new int[]{1171, 1172, 1173, 1174});
        }

        protected FaceRequest(Bundle extras) {
            owner = RecommendDataManager.this;
        }
        
        RecommendDataManager owner;
        
        @Override
        public boolean handle(int pageIndex, int pageSize, Object sender, GlobalScope.Callback callback, Bundle extras) {
            // A new request clears an earlier cancel for the sender, so its pages are delivered
            // again.
            owner.cancelled.remove(sender);
            owner.loadFaces(pageIndex, pageSize, sender, callback, extras);
            // Always true; the answer arrives later through the callback.
            return true;
        }

        @Override
        public void cancelPendingRequests(Object tag) {
            // The tag is compared with each notify event's sender, so it takes effect only when
            // callers pass the sender as the tag.
            owner.cancelled.add(tag);
        }

        /** Names this scope, e.g. as its key in BaseRequestHelper's cache. */
        @Override
        public String getToken() {
            // Example:
            // "com.brirenix.headportrait.model.provider2.RecommendDataManager$FaceRequest@"
            // followed by the identity hash in hex, so each handler instance gets its own token
            // unless hashes collide.
            return getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this));
        }
        
        
    }
    
    /**
     * Scope that pages hot faces, which createHandler gives by default.
     */
    protected class RecommendRequest extends BaseGlobalScope {

        static {
            fixHelper.fixfunc(new int[]{1023, 1024, 1025, 1026});
        }

        protected RecommendRequest(Bundle extras) {
            owner = RecommendDataManager.this;
        }
        
        RecommendDataManager owner;
        
      

        @Override
        public boolean handle(int pageIndex, int pageSize, Object sender, GlobalScope.Callback callback, Bundle extras) {
            // Same cancel reset as FaceRequest, followed by a hot-faces load.
            owner.cancelled.remove(sender);
            owner.loadHotFaces(pageIndex, pageSize, sender, callback, extras);
            return true;
        }

        @Override
        public void cancelPendingRequests(Object tag) {
            owner.cancelled.add(tag);
        }

        /** Names this scope, e.g. as its key in BaseRequestHelper's cache. */
        @Override
        public String getToken() {
            return getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this));
        }
        
        
    }


}
