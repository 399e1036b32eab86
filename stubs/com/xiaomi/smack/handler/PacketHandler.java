// Stand-in for a MiPush SDK internal (Smack-style packet filter).
package com.xiaomi.smack.handler;

import com.xiaomi.smack.packet.Packet;

public interface PacketHandler {
    boolean accept(Packet packet);
}
