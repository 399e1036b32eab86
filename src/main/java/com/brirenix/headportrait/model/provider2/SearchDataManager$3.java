/*
 * Applies the server's image-search config to the SearchConfig singleton, so later searches build
 * their URLs from it.
 */
package com.brirenix.headportrait.model.provider2;

import com.ali.fixHelper;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.brirenix.headportrait.server.SearchConfig;

class SearchDataManager$3 implements Response.Listener {

    SearchDataManager manager;

    static {
        fixHelper.fixfunc(new int[]{5283, 5284, 5285});
    }

    SearchDataManager$3(SearchDataManager manager) {
        this.manager = manager;
    }

    /**
     * {scriptName, searchUrl, script}: the extraction script's name, the image search's URL
     * template and, when the server sends one, the script's lines (else the app's asset runs).
     */
    public void parseResponse(String jsonString) {
        // The reply must be a JSON object; a fastjson parse failure throws out of onResponse.
        JSONObject config = JSON.parseObject(jsonString);
        SearchConfig searchConfig = SearchConfig.getInstance();
        // A missing or null scriptName or searchUrl leaves the current value in place.
        if (config.getString("scriptName") != null) {
            searchConfig.setScriptName(config.getString("scriptName"));
        }
        if (config.getString("searchUrl") != null) {
            searchConfig.setSearchUrl(config.getString("searchUrl"));
        }
        JSONArray script = config.getJSONArray("script");
        // Unlike the two fields above, the script is always written: a reply without one sets
        // null.
        searchConfig.setResults(script == null ? null : script.toJavaList(String.class));
    }

    @Override
    public void onResponse(Object response) {
        parseResponse((String) response);
    }
}
