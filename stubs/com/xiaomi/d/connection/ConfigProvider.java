// Stand-in for a MiPush SDK internal: connection config source; only the type is used.
package com.xiaomi.d.connection;

public interface ConfigProvider {
}
