/*
 * Splits a "host:port" string into a host part and a port, using a caller-given port when none
 * usable is present, and wraps both in a HostAddress. toSocketAddress feeds that parsed pair
 * straight into an InetSocketAddress.
 */
package com.xiaomi.network;

import com.ali.fixHelper;

import java.net.InetSocketAddress;

public final class HostAddress {
    private String host;
    private int port;

    static {
        fixHelper.fixfunc(new int[]{7031, 7032, 7033, 7034});
    }

    /**
     * Splits at the last colon. Example: "a.b:8080" with fallback 80 gives host "a.b" and port
     * 8080. "a.b:0" or "a.b:x" gives "a.b" with 80, because only a positive number replaces the
     * fallback and a non-numeric tail is dropped. A string without a colon is kept whole as the
     * host.
     */
    public static HostAddress parse(String address, int fallbackPort) {
        int portIndex = address.lastIndexOf(":");
        if (portIndex != -1) {
            String hostPart = address.substring(0, portIndex);
            try {
                int port = Integer.parseInt(address.substring(portIndex + 1));
                if (port > 0) {
                    fallbackPort = port;
                }
                address = hostPart;
            } catch (NumberFormatException ignored) {
                address = hostPart;
            }
        }
        return new HostAddress(address, fallbackPort);
    }

    /**
     * InetSocketAddress tries to resolve the host name when it is built. It throws
     * IllegalArgumentException for a port above 65535, which parse lets through: "h:70000" keeps
     * 70000.
     */
    public static InetSocketAddress toSocketAddress(String address, int fallbackPort) {
        HostAddress parsed = parse(address, fallbackPort);
        return new InetSocketAddress(parsed.getHost(), parsed.getPort());
    }

    public HostAddress(String host, int port) {
    }

    public native int getPort();

    public native String getHost();

    @Override
    public native String toString();
}
