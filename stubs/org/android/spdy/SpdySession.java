// Stand-in for the tnet SPDY session; only the type is used.
package org.android.spdy;

public class SpdySession {
}
