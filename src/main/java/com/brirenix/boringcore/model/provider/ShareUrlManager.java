package com.brirenix.boringcore.model.provider;

import com.ali.fixHelper;
import com.ralmeza.common.request.BaseRequestHelper;

import java.lang.ref.WeakReference;

public class ShareUrlManager extends BaseRequestHelper {

    native public void requestShareUrl(final int type, final int itemId, final Object callerTag);

    /**
     * callerTag is weak, so a pending request does not keep the caller alive.
     */
    static class BusEvent_RequestShareUrl {
        private int type;
        private int itemId;
        WeakReference<Object> callerTag;

        static {
            fixHelper.fixfunc(new int[]{3202, 1});
        }

        BusEvent_RequestShareUrl(int type, int itemId, Object callerTag) {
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

    /**
     * The first check skips the lock once an instance exists. The second check, under the lock,
     * stops two racing callers from both creating one.
     */
    public static ShareUrlManager getInstance() {
        if (instance == null) {
            synchronized (ShareUrlManager.class) {
                if (instance == null) {
                    instance = new ShareUrlManager();
                }
            }
        }
        return instance;
    }

    public ShareUrlManager() {
    }

    native public void setCallback(ShareUrlCallback callback);

    /**
     * Weak reference, so the manager does not keep the callback alive. Callers must hold their own
     * strong reference, or it may be collected and get() returns null.
     */
    WeakReference<ShareUrlCallback> callback;

    native public void onEventMainThread(BusEvent_RequestShareUrl event);

}
