/*
 * Strategy that fetch applies per candidate host: isUsable gates the attempt, select returns the
 * response text, and getPriority picks the byte-count formula.
 */
package com.xiaomi.network;

import android.content.Context;

import com.ali.fixHelper;
import com.xiaomi.a.a.model.NameValuePair;

import java.util.List;

public abstract class HostSelector {
    private int type;

    static {
        fixHelper.fixfunc(new int[]{8140, 8141, 8142});
    }

    public native boolean isUsable(Context context, String host, List<NameValuePair> params);

    public native int getPriority();

    public abstract String select(Context context, String host, List<NameValuePair> params);

    public HostSelector(int type) {
    }
}
