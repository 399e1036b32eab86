// Stand-in for a MiPush SDK internal: one request parameter.
package com.xiaomi.a.a.model;

public interface NameValuePair {
    String getName();

    String getValue();
}
