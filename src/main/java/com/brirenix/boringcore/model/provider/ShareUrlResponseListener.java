package com.brirenix.boringcore.model.provider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ali.fixHelper;
import com.android.volley.Response;

class ShareUrlResponseListener implements Response.Listener<String> {

    ShareUrlManager manager;

    static {
        fixHelper.fixfunc(new int[]{7759, 7760, 7761});
    }

    ShareUrlResponseListener(ShareUrlManager manager) {
        this.manager = manager;
    }

    /**
     * Volley calls this with the answer. handleUrl is a separate method that takes the address.
     */
    @Override
    public void onResponse(String response) {
        JSONObject answer = JSON.parseObject(response);
        if (answer != null && answer.getIntValue("rescode") == 0 && answer.getString("url") != null) {
            handleUrl(answer.getString("url"));
        }
    }

    /** Hands the address to the waiting callback, which is then done. */
    public void handleUrl(String url) {
        ShareUrlManager.ShareUrlCallback callback = manager.callback;
        manager.callback = null;
        if (callback != null) {
            callback.onUrlReady(url);
        }
    }
}
