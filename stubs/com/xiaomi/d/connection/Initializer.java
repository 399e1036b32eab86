// Stand-in for a MiPush SDK internal: connection set-up hook; nothing to set up here.
package com.xiaomi.d.connection;

public class Initializer {
    public static void initialize() {
    }
}
