/*
 * Volley error callback for the new-data check. Any network or server failure becomes the same
 * listener call that a parsed answer would make, reported through
 * WuliaoNewDataManager.notifyResult with fixed values.
 */
package com.brirenix.boringcore.model.provider;

import com.ali.fixHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class WuliaoNewDataErrorListener implements Response.ErrorListener {

    WuliaoNewDataManager manager;
    WuliaoNewDataManager.BusEvent_CheckNewData event;

    static {
        fixHelper.fixfunc(new int[]{879, 880});
    }

    WuliaoNewDataErrorListener(
            WuliaoNewDataManager manager, WuliaoNewDataManager.BusEvent_CheckNewData event) {
        this.manager = manager;
        this.event = event;
    }

    /** Nothing known to be new: check once more later. */
    @Override
    public void onErrorResponse(VolleyError error) {
        manager.notifyResult(false, 1);
    }
}
