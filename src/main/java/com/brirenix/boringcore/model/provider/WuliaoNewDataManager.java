package com.brirenix.boringcore.model.provider;

import com.ali.fixHelper;
import com.brirenix.boringcore.init.AppInitializer;
import com.ralmeza.common.http.HeaderStringRequest;
import com.ralmeza.common.request.BaseRequestHelper;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;

/**
 * Asks the server whether the feed has items newer than the newest one the user has seen (kept by
 * AppInitializer): {@code /api/feed/check?type=&id=&ts=} answers {no_data, countShouldCheckAgain}.
 * The listener gets hasNew (= !no_data) and how many more checks the server wants.
 */
public class WuliaoNewDataManager extends BaseRequestHelper {
    /** Server path of the check. */
    static final String CHECK_PATH = "/api/feed/check";
    private static WuliaoNewDataManager instance = null;
    private String host;

    static {
        fixHelper.fixfunc(new int[]{10750, 10751, 10752, 10753});
    }

    public static WuliaoNewDataManager getInstance() {
        if (instance == null) {
            synchronized (WuliaoNewDataManager.class) {
                if (instance == null) {
                    instance = new WuliaoNewDataManager();
                }
            }
        }
        return instance;
    }

    public interface NewDataCallback {
        void onResult(boolean hasNew, int countShouldCheckAgain);
    }

    WeakReference<NewDataCallback> listenerRef;

    static class BusEvent_CheckNewData {
        long ts;
        int type;
        int id;
        WeakReference<Object> callerTagWRef;

        static {
            fixHelper.fixfunc(new int[]{392, 1});
        }

        BusEvent_CheckNewData(long ts, int type, int id, Object callerTag) {
            this.ts = ts;
            this.type = type;
            this.id = id;
            this.callerTagWRef = new WeakReference<Object>(callerTag);
        }
    }

    private WuliaoNewDataManager() {
        EventBus.getDefault().register(this);
    }

    /** Kept weakly: the listener (the feed tab) goes when its screen goes. */
    public void setListener(NewDataCallback listener) {
        listenerRef = new WeakReference<NewDataCallback>(listener);
    }

    /** Checks the whole feed (type 0) at host against the newest item seen, id being that item's. */
    public void checkNewData(String host, int id, Object callerTag) {
        this.host = host;
        long ts = AppInitializer.getInstance().getLong(AppInitializer.KEY_NEWEST_TIME, 0);
        EventBus.getDefault().post(new BusEvent_CheckNewData(ts, 0, id, callerTag));
    }

    public void onEventMainThread(BusEvent_CheckNewData event) {
        String url = host + CHECK_PATH + "?type=" + event.type + "&id=" + event.id + "&ts=" + event.ts;
        enqueueRequest(new HeaderStringRequest(url, new WuliaoNewDataResponseListener(this, event),
                new WuliaoNewDataErrorListener(this, event)));
    }

    /** Hands the outcome to the listener, if it is still there. */
    void notifyResult(boolean hasNew, int countShouldCheckAgain) {
        NewDataCallback listener = listenerRef == null ? null : listenerRef.get();
        if (listener != null) {
            listener.onResult(hasNew, countShouldCheckAgain);
        }
    }
}
