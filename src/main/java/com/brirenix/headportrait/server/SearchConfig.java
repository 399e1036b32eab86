/*
 * A process-wide singleton for search settings. MyApplication stores the search switch and the
 * face recognition count in it from the server's common config. The template and script name are
 * static, so setting them through the instance changes them for every later caller. buildSearchUrl
 * fills the template's ${keyword}, ${count} and ${index} placeholders. setResults and getResults
 * keep a result list in which an empty list is treated as absent.
 */
package com.brirenix.headportrait.server;

import android.util.SparseArray;

import com.ali.fixHelper;

import java.util.List;

public class SearchConfig {

    private static String searchUrlTemplate = "http://image.baidu.com/search/acjson?tn=resultjson&word=${keyword}&keyword=${keyword}" +
            "&rn=${count}&pn=${index}&ie=utf-8&oe=utf-8&ipn=rj";

    private List<String> results;
    private boolean searchSwitchOn;
    private int faceRecCount;
    private int counter;

    private static String scriptName = "extractsearchresult.js";

    private SparseArray<String> resultTexts;
    private Object lock;


    private static SearchConfig instance = null;

    static {
        fixHelper.fixfunc(new int[]{10318, 10319, 10320, 10321, 10322, 10323, 10324, 10325, 10326, 10327, 10328, 10329});
    }

    public List<String> getResults() {
        // Returns null for both a null and an empty list, so callers only need a null check.
        if (null == this.results || this.results.size() <= 0) {
            return null;
        }
        return this.results;
    }

    private SearchConfig() {
    }


    /**
     * The synchronized method makes sure concurrent first calls still create a single instance.
     */
    public synchronized static SearchConfig getInstance() {
        if (null == instance) {
            instance = new SearchConfig();
        }
        return instance;
    }

    /** The app server's base URL: the setting headportrait.server, by default this machine's loopback. */
    public static String getDefaultValue() {
        return System.getProperty("headportrait.server", "http://127.0.0.1:8321");
    }

    public String buildSearchUrl(String keyword, int count, int index) {
        // String.replace substitutes every occurrence, and ${keyword} appears twice in the
        // template. For example, "cat", 30 and 60 give word=cat&keyword=cat&rn=30&pn=60.
        String url = searchUrlTemplate.replace("${keyword}", keyword);
        url = url.replace("${count}", count + "");
        url = url.replace("${index}", index + "");
        return url;
    }

    public void setFaceRecCount(int count) {
        this.faceRecCount = count;
    }

    public void setScriptName(String name) {
        scriptName = name;
    }

    public void setResults(List<String> results) {
        // An empty list is stored as null, and resultTexts follows it: a fresh empty SparseArray
        // when results exist, null otherwise.
        if (null == results || results.size() <= 0) {
            this.results = null;
        } else {
            this.results = results;
        }
        if (null == this.results || this.results.size() <= 0) {
            this.resultTexts = null;
            return;
        }
        this.resultTexts = new SparseArray<>();
    }

    private String loadScript() {
        return null;
    }

    public void setSearchSwitchOn(boolean searchSwitchOn) {
        this.searchSwitchOn = searchSwitchOn;
    }

    public boolean isSearchSwitchOn() {
        return this.searchSwitchOn;
    }

    public void setSearchUrl(String url) {
        // Replaces the static template used by every later buildSearchUrl call. Only the
        // ${keyword}, ${count} and ${index} placeholders get filled.
        searchUrlTemplate = url;
    }

    public int getFaceRecCount() {
        return faceRecCount;
    }

    public String getScriptName() {
        return scriptName;
    }
}
