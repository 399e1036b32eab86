// Stand-in for a MiPush SDK internal: decides whether a host is blocked.
package com.xiaomi.network;

public interface HostFilter {
    boolean isBlocked(String host);
}
