/*
 * Runs through EventBus: requestShareUrl posts an event, and onEventMainThread builds the request
 * URL from the configured server base and queues a Volley request. Its response listener gives the
 * address to the single callback field. setCallback therefore has to come before the answer
 * arrives, and calling it again replaces a callback that is still waiting. getInstance builds one
 * shared instance lazily, and every instance registers on the default EventBus.
 */
package com.brirenix.boringcore.model.provider;

import com.ali.fixHelper;
import com.brirenix.headportrait.server.SearchConfig;
import com.ralmeza.common.http.HeaderStringRequest;
import com.ralmeza.common.request.BaseRequestHelper;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;

/**
 * Asks the server for the address to share a feed item under (/api/wuliao/share?type=&id=, answer
 * {rescode, url}); the callback set last gets it, once.
 */
public class ShareUrlManager extends BaseRequestHelper {

    static final String SHARE_PATH = "/api/wuliao/share";

    public void requestShareUrl(final int type, final int itemId, final Object callerTag) {
        EventBus.getDefault().post(new BusEvent_RequestShareUrl(type, itemId, callerTag));
    }

    static class BusEvent_RequestShareUrl {
        private int type;
        private int itemId;
        WeakReference<Object> callerTag;

        static {
            fixHelper.fixfunc(new int[]{3202, 1});
        }

        BusEvent_RequestShareUrl(int type, int itemId, Object callerTag) {
            this.type = type;
            this.itemId = itemId;
            // Held weakly, so a pending request does not keep the caller alive.
            this.callerTag = new WeakReference<Object>(callerTag);
        }
    }

    public interface ShareUrlCallback {

        void onUrlReady(String url);
    }

    private static ShareUrlManager instance;

    static {
        fixHelper.fixfunc(new int[]{10895, 10896, 10897, 10898});
        initStatics();
    }

    static void initStatics() {
        instance = null;
    }

    public static ShareUrlManager getInstance() {
        if (instance == null) {
            synchronized (ShareUrlManager.class) {
                // Checked again inside the lock, so two threads racing on first use build one
                // instance.
                if (instance == null) {
                    instance = new ShareUrlManager();
                }
            }
        }
        return instance;
    }

    public ShareUrlManager() {
        // Registration makes EventBus deliver BusEvent_RequestShareUrl events to
        // onEventMainThread.
        EventBus.getDefault().register(this);
    }

    public void setCallback(ShareUrlCallback callback) {
        this.callback = callback;
    }

    /**
     * Kept strongly until the address arrives: the share utility hands over a new callback and
     * keeps no reference to it.
     */
    ShareUrlCallback callback;

    public void onEventMainThread(BusEvent_RequestShareUrl event) {
        // type and itemId are ints, so the query needs no escaping: type 2 and id 15 give the base
        // followed by /api/wuliao/share?type=2&id=15.
        String url = SearchConfig.getDefaultValue() + SHARE_PATH + "?type=" + event.type + "&id=" + event.itemId;
        // The error listener also gets the event, so a failure can be matched to its request.
        enqueueRequest(new HeaderStringRequest(url, new ShareUrlResponseListener(this), new ShareUrlErrorListener(this, event)));
    }

}
