// Stand-in for a MiPush SDK internal; only the type is used.
package com.xiaomi.smack.packet;

public class Stanza {
}
