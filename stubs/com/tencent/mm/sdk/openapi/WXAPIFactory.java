// Stand-in for the WeChat SDK's factory. The handle acts as an installed client that accepts every
// request; WeChat's replies go to a WXEntryActivity, which the app does not have.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WXAPIFactory {
    /** The requests that reached the client, in their order (what a user would see arrive in WeChat). */
    public static final List<SendMessageToWX.Req> SENT = new CopyOnWriteArrayList<>();

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new Api();
    }

    private static class Api implements IWXAPI {
        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            return true;
        }

        @Override
        public boolean sendReq(SendMessageToWX.Req req) {
            if (req == null || req.message == null) {
                return false;
            }
            SENT.add(req);
            return true;
        }
    }
}
