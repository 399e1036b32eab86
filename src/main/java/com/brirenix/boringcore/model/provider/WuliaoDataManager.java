/*
 * Fetches a single feed item by type and id and hands the parsed item to one listener. request
 * only posts a BusEvent_RequestWuliaoData on the default EventBus. The singleton registered itself
 * in its constructor, so it receives that event on the main thread in onEventMainThread. There it
 * builds the URL from the AppContext server host and enqueues a HeaderStringRequest through
 * BaseRequestHelper. WuliaoDataResponseListener passes the body back to onItemResponse, which
 * parses it with fastjson. Failures go to WuliaoDataErrorListener. Each result goes to whichever
 * listener was set last; the caller tag only travels weakly inside the event.
 */
package com.brirenix.boringcore.model.provider;

import com.ali.fixHelper;
import com.brirenix.boringcore.bean.WuliaoItem;
import com.ralmeza.common.app.AppContext;
import com.ralmeza.common.http.HeaderStringRequest;
import com.ralmeza.common.request.BaseRequestHelper;

import com.alibaba.fastjson.JSON;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;

public class WuliaoDataManager extends BaseRequestHelper {

    private static WuliaoDataManager instance = null;

    static {
        fixHelper.fixfunc(new int[]{12361, 12362, 12363, 12364});
    }

    /**
     * The first call creates the manager, and its constructor registers it with EventBus. Later
     * calls return that same object, so each posted request event is handled by exactly one
     * subscriber.
     */
    public static WuliaoDataManager getInstance() {
        if (instance == null) {
            synchronized (WuliaoDataManager.class) {
                if (instance == null) {
                    instance = new WuliaoDataManager();
                }
            }
        }
        return instance;
    }

    WuliaoDataListener listener;

    /**
     * Carries one request's parameters from request to onEventMainThread. Posting it moves the URL
     * building and the enqueueing onto the main thread, whatever thread the caller used.
     */
    static class BusEvent_RequestWuliaoData {

        private int type;
        private int id;
        /**
         * Weak, so a queued event does not keep the caller, such as a screen, alive.
         */
        WeakReference<Object> callerTagWRef;

        static {
            fixHelper.fixfunc(new int[]{10227, 1});
        }

        BusEvent_RequestWuliaoData(int type, int id, Object callerTag) {
            this.type = type;
            this.id = id;
            this.callerTagWRef = new WeakReference<>(callerTag);
        }
    }

    public interface WuliaoDataListener {
        void onWuliaoDataAvailable(WuliaoItem sucaiBook);
    }

    private WuliaoDataManager() {
        // The manager must be registered before request is first called, or posted events would
        // reach no subscriber. getInstance guarantees this because the constructor is the only
        // place that registers.
        EventBus.getDefault().register(this);
    }

    /** Asks the server for one feed item; the listener gets it (WuliaoDataResponseListener). */
    public void request(int type, int id, Object callerTag) {
        EventBus.getDefault().post(new BusEvent_RequestWuliaoData(type, id, callerTag));
    }

    public void onEventMainThread(BusEvent_RequestWuliaoData event) {
        // For example, type 2 and id 15 give host + "/api/wuliao/item?type=2&id=15".
        String url = AppContext.getInstance().getServerHost() + "/api/wuliao/item?type=" + event.type + "&id=" + event.id;
        enqueueRequest(new HeaderStringRequest(url, new WuliaoDataResponseListener(this), new WuliaoDataErrorListener(this, event)));
    }

    /** The server's answer {rescode, item, ts}: rescode 0 hands the item to the listener. */
    void onItemResponse(String result) {
        ResponseJSONResultBean bean = JSON.parseObject(result, ResponseJSONResultBean.class);
        // The item is dropped without notice if any of these fails: a null parse result, a
        // non-zero rescode, a missing item, or no listener set yet.
        if (bean != null && bean.getRescode() == 0 && bean.getItem() != null && listener != null) {
            listener.onWuliaoDataAvailable(bean.getItem());
        }
    }

    /**
     * fastjson fills this bean from the response body through its setters. The rescode, item and
     * ts fields match the keys in the server's answer.
     */
    private static class ResponseJSONResultBean {
        private int rescode;
        private WuliaoItem item;
        private long ts;

        static {
            fixHelper.fixfunc(new int[]{485, 486, 487, 488, 489, 490, 491});
        }

        private ResponseJSONResultBean() {
        }

        public int getRescode() {
            return rescode;
        }

        public void setRescode(int rescode) {
            this.rescode = rescode;
        }

        public WuliaoItem getItem() {
            return item;
        }

        public void setItem(WuliaoItem item) {
            this.item = item;
        }

        public long getTs() {
            return ts;
        }

        public void setTs(long ts) {
            this.ts = ts;
        }
    }

    /**
     * Replaces any earlier listener. A plain field holds it, unlike WuliaoNewDataManager, which
     * keeps its listener weakly.
     */
    public void setListener(WuliaoDataListener listener) {
        this.listener = listener;
    }
}
