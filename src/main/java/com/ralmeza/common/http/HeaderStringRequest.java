/*
 * A Volley string request whose header lookup never throws.
 */
package com.ralmeza.common.http;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class HeaderStringRequest extends StringRequest {
    public HeaderStringRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    /**
     * An AuthFailureError from the parent is swallowed and a new empty map is returned, so callers
     * always get a map and the request goes out without extra headers.
     */
    @Override
    public Map<String, String> getHeaders() {
        try {
            return super.getHeaders();
        } catch (AuthFailureError e) {
            return new HashMap<String, String>();
        }
    }
}
