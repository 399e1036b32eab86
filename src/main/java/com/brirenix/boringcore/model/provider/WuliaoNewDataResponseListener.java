package com.brirenix.boringcore.model.provider;

import com.ali.fixHelper;
import com.android.volley.Response;

class WuliaoNewDataResponseListener implements Response.Listener {

    WuliaoNewDataManager manager;
    WuliaoNewDataManager.BusEvent_CheckNewData event;

    static {
        fixHelper.fixfunc(new int[]{944, 945, 946});
    }

    WuliaoNewDataResponseListener(WuliaoNewDataManager manager, WuliaoNewDataManager.BusEvent_CheckNewData event) {
        this.manager = manager;
        this.event = event;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((String) response);
    }

    public void handleResponse(String result) {
    }
}
