package com.brirenix.boringcore.model.provider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ali.fixHelper;
import com.android.volley.Response;

class ShareUrlManager$1 implements Response.Listener {

    ShareUrlManager manager;

    static {
        fixHelper.fixfunc(new int[]{7759, 7760, 7761});
    }

    ShareUrlManager$1(ShareUrlManager manager) {
        this.manager = manager;
    }

    /**
     * Volley calls this raw-typed override. handleUrl is a separate method that takes the String.
     */
    @Override
    public void onResponse(Object response) {
        JSONObject answer = JSON.parseObject((String) response);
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
