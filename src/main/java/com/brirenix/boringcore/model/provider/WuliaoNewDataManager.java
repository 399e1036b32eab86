package com.brirenix.boringcore.model.provider;

import com.ali.fixHelper;
import com.ralmeza.common.request.BaseRequestHelper;

import java.lang.ref.WeakReference;

public class WuliaoNewDataManager extends BaseRequestHelper {
    private static WuliaoNewDataManager instance = null;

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
        void onResult(boolean no_data, int countShouldCheckAgain);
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
        }
    }

    public void setListener(NewDataCallback listener) {
    }

    public void checkNewData(String host, int id, Object callerTag) {
    }

    public void onEventMainThread(BusEvent_CheckNewData event) {
    }
}
