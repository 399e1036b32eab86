package com.brirenix.boringcore.model.provider;

import android.os.Bundle;
import android.util.SparseArray;

import com.ali.fixHelper;
import com.brirenix.boringcore.bean.WuliaoAdItem;
import com.brirenix.boringcore.bean.WuliaoItem;
import com.ralmeza.common.app.AppContext;
import com.ralmeza.common.request.BaseRequestHelper;
import com.ralmeza.common.request.BaseStatefulScope;
import com.ralmeza.common.request.JokeScope;
import com.ralmeza.common.request.GlobalScope;

import java.lang.ref.WeakReference;
import java.util.List;

public class JokeDataManager extends BaseRequestHelper {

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
        }

        @Override
        native public String getToken();

        @Override
        native public boolean requestJokes(int reqOffset, int reqNum,
                                           Object callerTag, GlobalScope.Callback callerListener, Bundle callerCookie);

        @Override
        native public void cancelPendingRequests(Object callerTag);

        native public int getCacheItemCount();


        /**
         * Returns the addTime of the last cached item, or -1 when cachedItems is null or empty.
         * The last item is the oldest only while the list is kept newest first: with times 300,
         * 200, 100 this returns 100.
         */
        public long getOldestItemTimeStamp() {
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

    @Override
    native protected JokeScope createJokeScope(Bundle bundle);

    protected JokeDataManager() {
    }

    /**
     * The parameters are final so anonymous classes created in the method can read them.
     */
    native public boolean requestJokes(final int type, final int reqOffset, final int reqNum,
                                       final Object callerTag,
                                       final GlobalScope.Callback callerListener, final Bundle callerCookie);


    native public void onEventAsync(BusEvent_RequestJokes eve);

    native public void onEventMainThread(BusEvent_NotifyDataAvailable eve);

}
