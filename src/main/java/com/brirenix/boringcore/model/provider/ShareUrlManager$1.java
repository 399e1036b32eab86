package com.brirenix.boringcore.model.provider;

import com.ali.fixHelper;
import com.android.volley.Response;

class ShareUrlManager$1 implements Response.Listener {

    ShareUrlManager manager;

    static {
        fixHelper.fixfunc(new int[]{7759, 7760, 7761});
    }

    ShareUrlManager$1(ShareUrlManager manager) {
    }

    /**
     * Volley calls this raw-typed override. handleUrl is a separate method that takes the String.
     */
    @Override
    native public void onResponse(Object response);

    native public void handleUrl(String url);
}
