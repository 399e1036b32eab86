package com.brirenix.headportrait.model.ad;

import com.alibaba.fastjson.JSONObject;

/**
 * The ad settings the app's server sends with its common config.
 */
public class AdConfig {

    private static JSONObject config;

    public static synchronized void setConfig(JSONObject adv) {
        config = adv;
    }
}
