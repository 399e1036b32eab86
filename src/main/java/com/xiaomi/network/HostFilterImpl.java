/*
 * HostFilter implementation that holds a HostManager reference in a package-visible field; its
 * isBlocked check is native.
 */
package com.xiaomi.network;

import com.ali.fixHelper;

class HostFilterImpl implements HostFilter {
    HostManager manager;

    static {
        fixHelper.fixfunc(new int[]{8328, 8329});
    }

    HostFilterImpl(HostManager manager) {
    }

    @Override
    public native boolean isBlocked(String host);
}
