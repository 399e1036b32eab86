// Stand-in for a MiPush SDK internal (Smack-style): receives packets.
package com.xiaomi.smack;

import com.xiaomi.smack.packet.Packet;

public interface PacketListener {
    void processPacket(Packet packet);
}
