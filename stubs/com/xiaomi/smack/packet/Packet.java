// Stand-in for a MiPush SDK internal (Smack-style packet).
package com.xiaomi.smack.packet;

public abstract class Packet {
    public Packet() {
    }

    public abstract String toXml();
}
