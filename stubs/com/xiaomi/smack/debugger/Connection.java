// Stand-in for a MiPush SDK internal (Smack-style debugger): wraps a connection's streams.
package com.xiaomi.smack.debugger;

import com.xiaomi.smack.PacketListener;

import java.io.Reader;
import java.io.Writer;

public interface Connection {
    Writer getWriter();

    Reader getReader();

    PacketListener getPacketListener();

    PacketListener getListener();

    Writer wrapWriter(Writer writer);

    Reader wrapReader(Reader reader);
}
