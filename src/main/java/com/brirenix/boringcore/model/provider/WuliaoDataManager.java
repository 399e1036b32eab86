package com.brirenix.boringcore.model.provider;

import com.ali.fixHelper;
import com.brirenix.boringcore.bean.WuliaoItem;
import com.ralmeza.common.request.BaseRequestHelper;

import java.lang.ref.WeakReference;

public class WuliaoDataManager extends BaseRequestHelper {

    private static WuliaoDataManager instance = null;

    static {
        fixHelper.fixfunc(new int[]{12361, 12362, 12363, 12364});
    }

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

    static class BusEvent_RequestWuliaoData {

        private int type;
        private int id;
        WeakReference<Object> callerTagWRef;

        static {
            fixHelper.fixfunc(new int[]{10227, 1});
        }

        BusEvent_RequestWuliaoData(int type, int id, Object callerTag) {
        }
    }

    public interface WuliaoDataListener {
        void onWuliaoDataAvailable(WuliaoItem sucaiBook);
    }

    public void request(int type, int id, Object callerTag) {
    }

    public void onEventMainThread(BusEvent_RequestWuliaoData event) {
    }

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

    public void setListener(WuliaoDataListener listener) {
        this.listener = listener;
    }
}
