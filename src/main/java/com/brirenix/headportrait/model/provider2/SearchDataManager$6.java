/*
 * Handles a failed app-server request for a search page by going on to the image search alone.
 */
package com.brirenix.headportrait.model.provider2;

import com.ali.fixHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brirenix.headportrait.model.bean.ImageBean;

import java.util.ArrayList;

class SearchDataManager$6 implements Response.ErrorListener {
    
    SearchDataManager manager;
    SearchDataManager.BusEvent_SearchHeads event;

    static {
        fixHelper.fixfunc(new int[]{5330, 5331});
    }

    SearchDataManager$6(SearchDataManager manager, SearchDataManager.BusEvent_SearchHeads event) {
        this.manager = manager;
        this.event = event;
    }

    /** Without the app's server the image search still answers the page. */
    @Override
    public void onErrorResponse(VolleyError error) {
        // An empty list, not null, because $7 copies it before adding the image-search pictures.
        SearchDataManager.searchImages(manager, new ArrayList<ImageBean>(), event);
    }
}
