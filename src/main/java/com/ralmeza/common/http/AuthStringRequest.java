/*
 * A header-aware Volley string request that can also hold a token set after construction; response
 * parsing goes straight to the parent, so results match HeaderStringRequest.
 */
package com.ralmeza.common.http;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

public class AuthStringRequest extends HeaderStringRequest {
   private String token;

    public AuthStringRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    public void setToken(String token){
        this.token = token;
    }
    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        return super.parseNetworkResponse(response);
    }
}
