package com.brirenix.boringcore.model.provider;

import android.os.Bundle;
import android.util.SparseArray;

import com.ali.fixHelper;
import com.alibaba.fastjson.JSON;
import com.brirenix.boringcore.bean.WuliaoAdItem;
import com.brirenix.boringcore.bean.WuliaoItem;
import com.brirenix.headportrait.server.SearchConfig;
import com.ralmeza.common.app.AppContext;
import com.ralmeza.common.http.HeaderStringRequest;
import com.ralmeza.common.request.BaseRequestHelper;
import com.ralmeza.common.request.BaseStatefulScope;
import com.ralmeza.common.request.JokeScope;
import com.ralmeza.common.request.GlobalScope;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The feed's items by type. Each type has one source (JokeSourceIMPL) that caches the items
 * newest first and pages by time: offset 0 asks the server for the newest items and starts the
 * cache again; a later offset is answered from the cache when it holds that range (or the type has
 * ended), else the server is asked for the items older than the oldest cached one. The answer is
 * the range [offset, offset + num) of the cache, empty past the end, null on failure.
 */
public class JokeDataManager extends BaseRequestHelper {

    /** Extras key of buildJokeScope: the item type of the source. */
    public static final String KEY_TYPE = "type";
    /** Server path of the feed: ?type=&size=&before= (before: a time, the items older than it). */
    static final String FEED_PATH = "/api/feed/items";

    /**
     * Joke source for one type. cachedItems may be null or empty, and getOldestItemTimeStamp
     * handles both.
     */
    static class JokeSourceIMPL extends BaseStatefulScope {
        int type;
        boolean isEnded;
        String typeRequestURL;
        List<WuliaoItem> cachedItems;

        static {
            fixHelper.fixfunc(new int[]{9097, 9098, 9099, 9100, 9101, 9102, 9103});
        }

        JokeSourceIMPL(int type) {
            this.type = type;
            typeRequestURL = FEED_PATH + "?type=" + type;
            cachedItems = new ArrayList<WuliaoItem>();
        }

        @Override
        public String getToken() {
            return JokeSourceIMPL.class.getName() + "#" + type;
        }

        @Override
        public boolean requestJokes(int reqOffset, int reqNum,
                                    Object callerTag, GlobalScope.Callback callerListener, Bundle callerCookie) {
            EventBus.getDefault().post(new BusEvent_RequestJokes(this, reqOffset, reqNum, callerTag, callerListener, callerCookie));
            return true;
        }

        @Override
        native public void cancelPendingRequests(Object callerTag);

        public synchronized int getCacheItemCount() {
            return cachedItems.size();
        }

        /** Whether [offset, offset + num) can be answered from the cache. */
        synchronized boolean hasCached(int offset, int num) {
            return offset > 0 && (offset + num <= cachedItems.size() || isEnded);
        }

        /**
         * How many items the server is asked for: num at offset 0; later, what the cache lacks up to
         * offset + num (more than num when another caller of this type started the cache again).
         */
        synchronized int missingCount(int offset, int num) {
            return offset > 0 ? offset + num - cachedItems.size() : num;
        }

        /** The URL of the page that follows what the cache holds at offset (0: the newest). */
        synchronized String pageUrl(int offset, int num) {
            long before = offset > 0 ? getOldestItemTimeStamp() : -1;
            return SearchConfig.getDefaultValue() + typeRequestURL + "&size=" + missingCount(offset, num) + (before >= 0 ? "&before=" + before : "");
        }

        /** Keeps a page from the server: offset 0 starts the cache again; fewer items than asked end the type. */
        synchronized void addPage(int offset, int num, List<WuliaoItem> items) {
            int asked = missingCount(offset, num);
            if (offset == 0) {
                cachedItems.clear();
            }
            cachedItems.addAll(items);
            isEnded = items.size() < asked;
        }

        synchronized List<WuliaoItem> range(int offset, int num) {
            int start = Math.min(offset, cachedItems.size());
            return new ArrayList<WuliaoItem>(cachedItems.subList(start, Math.min(start + num, cachedItems.size())));
        }


        /**
         * Returns the addTime of the last cached item, or -1 when cachedItems is null or empty.
         * The last item is the oldest only while the list is kept newest first: with times 300,
         * 200, 100 this returns 100.
         */
        public synchronized long getOldestItemTimeStamp() {
            long retVal = -1;
            if (cachedItems != null && cachedItems.size() > 0) {
                retVal = cachedItems.get(cachedItems.size() - 1).getAddTime();
            }
            return retVal;
        }

        public int getType() {
            return type;
        }
    }

    private static class ResponseJSONResultBean {
        int rescode;
        long minTime;
        long ts;
        List<WuliaoItem> items;
        List<WuliaoAdItem> adItems;

        static {
            fixHelper.fixfunc(new int[]{6401, 6402, 6403, 6404, 6405, 6406, 6407, 6408, 6409, 6410, 6411});
        }

        public int getRescode() {
            return rescode;
        }

        public void setRescode(int rescode) {
            this.rescode = rescode;
        }

        public long getTs() {
            return ts;
        }

        public void setTs(long ts) {
            this.ts = ts;
        }

        public long getMinTime() {
            return minTime;
        }

        public void setMinTime(long minTime) {
            this.minTime = minTime;
        }

        public List<WuliaoItem> getItems() {
            return items;
        }

        public void setItems(List<WuliaoItem> items) {
            this.items = items;
        }

        public List<WuliaoAdItem> getAdItems() {
            return adItems;
        }

        public void setAdItems(List<WuliaoAdItem> adItems) {
            this.adItems = adItems;
        }

    }

    /**
     * Caller tag and listener are weak references, so a queued request does not keep the caller
     * alive. Both may read null later.
     */
    static class BusEvent_RequestJokes {
        JokeSourceIMPL jokeSrcImpl;
        int reqOffset;
        int reqNum;
        WeakReference<Object> callerTagWRef;
        WeakReference<GlobalScope.Callback> callerListenerWRef;
        Bundle callerCookie;
        boolean successful;

        static {
            fixHelper.fixfunc(new int[]{716, 1});
        }

        BusEvent_RequestJokes(JokeSourceIMPL jokeSrcImpl, int reqOffset, int reqNum, Object callerTag, GlobalScope.Callback callerListener, Bundle callerCookie) {
            this.jokeSrcImpl = jokeSrcImpl;
            this.reqOffset = reqOffset;
            this.reqNum = reqNum;
            callerTagWRef = new WeakReference<Object>(callerTag);
            callerListenerWRef = new WeakReference<GlobalScope.Callback>(callerListener);
            this.callerCookie = callerCookie;
        }
    }

    /**
     * Takes a BusEvent_RequestJokes and declares the same fields.
     */
    private static class BusEvent_NotifyDataAvailable {
        JokeSourceIMPL jokeSrcImpl;
        int reqOffset;
        int reqNum;
        WeakReference<Object> callerTagWRef;
        WeakReference<GlobalScope.Callback> callerListenerWRef;
        Bundle callerCookie;
        boolean successful;

        static {
            fixHelper.fixfunc(new int[]{4704, 1});
        }

        BusEvent_NotifyDataAvailable(BusEvent_RequestJokes eve) {
            jokeSrcImpl = eve.jokeSrcImpl;
            reqOffset = eve.reqOffset;
            reqNum = eve.reqNum;
            callerTagWRef = eve.callerTagWRef;
            callerListenerWRef = eve.callerListenerWRef;
            callerCookie = eve.callerCookie;
            successful = eve.successful;
        }
    }

    private static String TAG;
    private static JokeDataManager instance;
    /**
     * Static, so one map of scopes keyed by int is shared by every instance. SparseArray is not
     * synchronized, so use from several threads needs outside locking.
     */
    private static SparseArray<JokeScope> sources;
    private JokeCommentsDataManager commentsManager;

    static {
        fixHelper.fixfunc(new int[]{1004, 1005, 1006, 1007, 1008});
        initStatics();
    }

    /**
     * Calling this again clears the singleton and replaces sources with an empty map, dropping
     * every registered scope.
     */
    static void initStatics() {
        TAG = JokeDataManager.class.getSimpleName();
        instance = null;
        sources = new SparseArray<JokeScope>();
    }

    private static String getCurrentUserId() {
        return AppContext.getInstance().getChannelName();
    }

    /**
     * Synchronized lazy singleton. The protected constructor still lets subclasses create further
     * instances.
     */
    public static synchronized JokeDataManager getInstance() {
        if (instance == null) {
            instance = new JokeDataManager();
        }
        return instance;
    }

    /** The one source of the type in the extras (KEY_TYPE), made on first use. */
    @Override
    protected JokeScope createJokeScope(Bundle bundle) {
        int type = bundle == null ? 0 : bundle.getInt(KEY_TYPE);
        synchronized (JokeDataManager.class) {
            JokeScope source = sources.get(type);
            if (source == null) {
                source = new JokeSourceIMPL(type);
                sources.put(type, source);
            }
            return source;
        }
    }

    protected JokeDataManager() {
        EventBus.getDefault().register(this);
        commentsManager = new JokeCommentsDataManager();
    }

    /**
     * A page of the comments of the item jokeType/jokeId (JokeCommentsDataManager): at offset 0 its
     * hot comments, then its latest ones from reqOffset.
     */
    public boolean requestComments(int jokeType, int jokeId, int reqOffset, int reqNum, Object callerTag,
                                   GlobalScope.Callback callerListener, Bundle callerCookie) {
        return commentsManager.requestComments(jokeType, jokeId, reqOffset, reqNum, callerTag, callerListener, callerCookie);
    }

    /**
     * The parameters are final so anonymous classes created in the method can read them.
     */
    public boolean requestJokes(final int type, final int reqOffset, final int reqNum,
                                final Object callerTag,
                                final GlobalScope.Callback callerListener, final Bundle callerCookie) {
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);
        return createJokeScope(args).requestJokes(reqOffset, reqNum, callerTag, callerListener, callerCookie);
    }

    /** Lets the response listener parse the server's answer into its items (none when the answer has none). */
    static List<WuliaoItem> parseItems(String json) {
        ResponseJSONResultBean result = JSON.parseObject(json, ResponseJSONResultBean.class);
        return result == null || result.getItems() == null ? new ArrayList<WuliaoItem>() : result.getItems();
    }

    /** Lets the response and error listeners hand the outcome to the main thread. */
    static void postResult(BusEvent_RequestJokes eve, boolean successful) {
        eve.successful = successful;
        EventBus.getDefault().post(new BusEvent_NotifyDataAvailable(eve));
    }

    public void onEventAsync(BusEvent_RequestJokes eve) {
        JokeSourceIMPL source = eve.jokeSrcImpl;
        if (source.hasCached(eve.reqOffset, eve.reqNum)) {
            postResult(eve, true);
            return;
        }
        enqueueRequest(new HeaderStringRequest(source.pageUrl(eve.reqOffset, eve.reqNum),
                new JokeDataResponseListener(this, source.cachedItems, source, eve), new JokeDataErrorListener(this, eve)));
    }

    public void onEventMainThread(BusEvent_NotifyDataAvailable eve) {
        GlobalScope.Callback listener = eve.callerListenerWRef.get();
        if (listener == null) {
            return;
        }
        listener.onDataLoaded(eve.successful ? eve.jokeSrcImpl.range(eve.reqOffset, eve.reqNum) : null, eve.callerCookie);
    }

}
