// Stand-in for the QQ Open SDK entry point. No QQ client here: shares are accepted and answered with
// onComplete, sign-in is not rebuilt and answers onError; answers come on the main looper.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        post(() -> listener.onError(new UiError(-1, "sign-in not available", null)));
        return 0;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        complete(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        complete(listener);
    }

    public boolean isSessionValid() {
        return false;
    }

    public String getOpenId() {
        return null;
    }

    public void logout(Context context) {
    }

    private void complete(IUiListener listener) {
        post(() -> {
            JSONObject result = new JSONObject();
            try {
                result.put("ret", 0);
            } catch (JSONException e) {
                // "ret" is a valid key and 0 a valid value
            }
            listener.onComplete(result);
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
