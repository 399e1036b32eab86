// Stand-in for a MiPush SDK internal: push message container; only the type is used.
package com.xiaomi.push.service;

public class PushMessages {
    public static class PushMessage {
    }
}
