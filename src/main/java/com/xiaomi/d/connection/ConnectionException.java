/*
 * An exception for connection failures. Depending on the constructor, it carries nothing, an
 * ErrorCode, a message, a cause, or a message with a cause. The cause goes into its own field
 * instead of the Throwable superclass, so Throwable.getCause returns null unless initCause is
 * called. getThrowable, getMessage, toString and the printStackTrace overloads are native, and no
 * constructor sets xmppError.
 */
package com.xiaomi.d.connection;

import com.ali.fixHelper;
import com.xiaomi.smack.packet.ErrorCode;
import com.xiaomi.smack.packet.XmppError;

import java.io.PrintStream;
import java.io.PrintWriter;

public class ConnectionException extends Exception
{
  private Throwable cause;
  private ErrorCode error;
  private XmppError xmppError;

  static
  {
    fixHelper.fixfunc(new int[]{5620, 5621, 5622, 5623, 5624, 5625, 5626, 5627, 5628, 5629, 5630});
  }

  public ConnectionException()
  {

  }

  public ConnectionException(ErrorCode error)
  {
          this.error = error;
  }

  public ConnectionException(String message)
  {
          super(message);

  }

  /**
   * Only the message goes to super; the cause stays in this class's field.
   */
  public ConnectionException(String message, Throwable cause)
  {
          super(message);
          this.cause = cause;


  }

  public ConnectionException(Throwable cause)
  {
          this.cause = cause;

  }

  public native Throwable getThrowable();

  @Override
  public native String getMessage();

  @Override
  public native void printStackTrace();

  @Override
  public native void printStackTrace(PrintStream s);

  @Override
  public native void printStackTrace(PrintWriter s);

  @Override
  public native String toString();
}
