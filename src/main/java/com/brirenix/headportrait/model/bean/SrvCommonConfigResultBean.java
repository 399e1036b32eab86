package com.brirenix.headportrait.model.bean;

import com.alibaba.fastjson.JSONObject;

/**
 * Reply of /api/common/configs, read by fastjson into the public fields.
 */
public class SrvCommonConfigResultBean {

    public GlobalConfigs globalConfigs;

    public static class GlobalConfigs {
        public JSONObject adv;
        public int search_switch_on;
        public int face_rec_count;
    }
}
