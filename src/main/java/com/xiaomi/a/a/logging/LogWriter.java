/*
 * A Logger whose two log overloads, one for a message and one for a message with a Throwable, are
 * native; the constructor leaves tag null.
 */
package com.xiaomi.a.a.logging;

import com.ali.fixHelper;

public class LogWriter implements Logger {
  private String tag;

  static {
    fixHelper.fixfunc( new int[]{ 9313, 9314, 9315 } );
  }

  public LogWriter() {
  }

  @Override
  public native void log( String message );

  @Override
  public native void log( String message, Throwable throwable );
}
