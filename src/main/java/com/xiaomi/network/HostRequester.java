/*
 * Fetches a response for a url by trying each candidate address in turn through a HostSelector. It
 * reports each attempt's elapsed time and an estimated byte count to the url's HostInfo.
 * HostManager supplies the candidates, and the selector's priority picks which size formula turns
 * url, parameter and response lengths into that count.
 */
package com.xiaomi.network;

import android.content.Context;
import android.text.TextUtils;

import com.ali.fixHelper;
import com.xiaomi.a.a.model.NameValuePair;
import com.xiaomi.a.a.model.NetworkUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

public abstract class HostRequester {
    /**
     * Integer math: each full 1448 of (textParamLen + 243) adds 132 on top of a fixed 1080.
     * Example: bodyLen 20 and textParamLen 100 give 343 / 1448 = 0, so 1080 + 20 + 100 = 1200.
     * textParamLen 1300 gives 1543 / 1448 = 1, so 132 + 1080 + 20 + 1300 = 2532.
     */
    static int estimateSize(int bodyLen, int textParamLen) {
        return (textParamLen + 243) / 1448 * 132 + 1080 + bodyLen + textParamLen;
    }

    /**
     * Same shape with offset 200 and base 1011, plus responseLen. Example: 20, 100 and 50 give 300
     * / 1448 = 0, so 1011 + 100 + 20 + 50 = 1181.
     */
    static int estimateSizeWithHeaders(int bodyLen, int textParamLen, int responseLen) {
        return (textParamLen + 200) / 1448 * 132 + 1011 + textParamLen + bodyLen + responseLen;
    }

    /**
     * Priority 1 uses estimateSize, with the url length and the response's UTF-8 size in the text
     * slot, and ignores params. Priority 2 also counts parameter text, taking a null list as 0.
     * Any other priority gives -1.
     */
    private static int estimateRequestBytes(HostSelector selector, String url, List<NameValuePair> params, String response) {
        int finalSize = -1;
        if (selector.getPriority() == 1) {
            finalSize = estimateSize(url.length(), utf8Length(response));
        } else if (selector.getPriority() == 2) {
            finalSize = estimateSizeWithHeaders(url.length(), params == null ? 0 : totalTextLength(params), utf8Length(response));
        }
        return finalSize;
    }

    /**
     * Counts UTF-8 bytes, not chars, so "é" gives 2. Null or empty input gives 0. UTF-8 support is
     * required of every Java platform, so the catch does not run in practice.
     */
    static int utf8Length(String input) {
        int size = 0;
        if (!TextUtils.isEmpty(input)) {
            try {
                size = input.getBytes("UTF-8").length;
            } catch (UnsupportedEncodingException e) {
            }
        }
        return size;
    }

    /**
     * Sums the char lengths of non-empty names and values and doubles the total. Example: [("a",
     * "bc"), ("", "d")] gives (1 + 2 + 1) * 2 = 8. A null list would throw when iterated, so the
     * caller passes 0 for null instead.
     */
    static int totalTextLength(List<NameValuePair> params) {
        int totalTextLen = 0;
        for (NameValuePair keyValue : params) {
            if (!TextUtils.isEmpty(keyValue.getName())) {
                totalTextLen += keyValue.getName().length();
            }
            if (!TextUtils.isEmpty(keyValue.getValue())) {
                totalTextLen += keyValue.getValue().length();
            }
        }
        return totalTextLen * 2;
    }

    /**
     * Uses DefaultHostSelector, built with type 1, and consults HostManager.
     */
    public static String fetch(Context context, String url, List<NameValuePair> params) {
        return fetch(context, url, params, new DefaultHostSelector(), true);
    }

    /**
     * Returns null when there is no connection. Otherwise it tries the known IPs for url, then url
     * itself, and returns the first non-empty selector result. When useHostManager is false,
     * HostManager is not consulted.
     */
    public static String fetch(Context context, String url, List<NameValuePair> params, HostSelector selector, boolean useHostManager) {
        if (!NetworkUtils.isConnected(context)) {
            return null;
        }
        try {
            // lets the catch below take checked exceptions that the called methods do not declare
            if (false) {
                throw (MalformedURLException) null;
            }
            // Starts empty so that, with useHostManager false or no entry found, only url is
            // tried.
            List<String> hostList = new ArrayList<>();
            HostInfo entry = null;
            if (useHostManager) {
                // Throws IllegalStateException when HostManager.init has not run; nothing here
                // catches it.
                entry = HostManager.getInstance().getHostEntry(url);
                if (entry != null) {
                    hostList = entry.getIpsOf(url);
                }
            }
            if (!hostList.contains(url)) {
                hostList.add(url);
            }
            String response = null;
            for (String host : hostList) {
                List<NameValuePair> paramList = null;
                if (params != null) {
                    // Each attempt gets its own copy of params, so changes a selector makes to the
                    // list reach neither the next attempt nor the caller.
                    paramList = new ArrayList<>(params);
                }
                long reqTime = System.currentTimeMillis();
                try {
                    // lets the catch below take checked exceptions that the selector does not declare
                    if (false) {
                        throw (IOException) null;
                    }
                    // An unusable host ends the whole loop, not just this attempt, and returns the
                    // response left by the previous attempt (null or empty).
                    if (!selector.isUsable(context, host, paramList)) {
                        return response;
                    }
                    response = selector.select(context, host, paramList);
                    // Only a non-empty response counts as success. An empty or null one is
                    // recorded below as a failure with a null exception, and the next host is
                    // tried.
                    if (!TextUtils.isEmpty(response)) {
                        if (entry != null) {
                            entry.recordSuccess(host, System.currentTimeMillis() - reqTime, estimateRequestBytes(selector, host, paramList, response));
                        }
                        return response;
                    }
                    if (entry != null) {
                        entry.recordFailure(host, System.currentTimeMillis() - reqTime, estimateRequestBytes(selector, host, paramList, response), null);
                    }
                } catch (IOException e) {
                    // The failure is recorded with its exception and the loop moves on. Because
                    // select threw, the size estimate uses response as left by the previous
                    // attempt.
                    if (entry != null) {
                        entry.recordFailure(host, System.currentTimeMillis() - reqTime, estimateRequestBytes(selector, host, paramList, response), e);
                    }
                    e.printStackTrace();
                }
            }
            // Reached only when every host failed, so the value is null or empty.
            return response;
        } catch (MalformedURLException e2) {
            e2.printStackTrace();
        }
        return null;
    }

    /**
     * Selector used by the short fetch overload. It passes type 1 to HostSelector, and its select
     * is native.
     */
    public static class DefaultHostSelector extends HostSelector {
        static {
            fixHelper.fixfunc(new int[]{9898, 9899});
        }

        public DefaultHostSelector() {
            super(1);
        }

        @Override
        public native String select(Context context, String url, List<NameValuePair> params);
    }
}
