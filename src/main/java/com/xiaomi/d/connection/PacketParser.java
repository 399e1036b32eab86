/*
 * Provides a native parse method that takes a PushMessages.PushMessage, a channel id and an
 * AbstractConnection, along with two Packet subclasses. IqPacket carries an IqType, a type with
 * two shared constants, RESULT and ERROR, that fromString chooses between by matching text.
 * ExtendedPacket is an inner class whose constructor receives a message, a channel id and a
 * connection but stores none of them.
 */
package com.xiaomi.d.connection;

import com.ali.fixHelper;
import com.xiaomi.push.service.PushMessages;
import com.xiaomi.smack.packet.Packet;

public class PacketParser
{
  static
  {
    fixHelper.fixfunc(new int[]{5644, 5645});
  }

  public PacketParser()
  {
  }

  public native void parse(PushMessages.PushMessage message, String channelId, AbstractConnection connection);

  public static class IqPacket extends Packet

  {
    private IqType iqType;

    static
    {
      fixHelper.fixfunc(new int[]{12506, 12507, 12508, 12509});
    }

    public IqPacket()
    {
    }

    @Override
    public native String toXml();

      public native void setIqType(IqType iqType);

      public native IqType getIqType();

      /**
       * The constructor is private, so only code inside IqType can create instances; the static
       * block creates exactly two, RESULT and ERROR.
       */
      public static class IqType {
          private String value;
          public static IqType RESULT = null;
          public static IqType ERROR = null;

          static {
              fixHelper.fixfunc(new int[]{7086, 7087});
              RESULT = new IqType("result");
              ERROR = new IqType("error");
          }

          private IqType(String value) {
              this.value = value;
          }

          /**
           * Lower-cases the input, then compares it against ERROR first and RESULT second through
           * their toString. For example, "ERROR" becomes "error" and yields ERROR when
           * ERROR.toString() returns "error". Null input, or text that matches neither, returns
           * null.
           */
          public static IqType fromString(String value) {
              IqType iqType = null;
              if (value != null) {
                  value = value.toLowerCase();
                  if (ERROR.toString().equals(value))
                      iqType = ERROR;
                  else if (RESULT.toString().equals(value))
                      iqType = RESULT;
              }

              return iqType;
          }

          @Override
          public native String toString();
      }
  }

  public class ExtendedPacket extends Packet
  {
    PacketParser parser;

    static
    {
      fixHelper.fixfunc(new int[]{12557, 12558});
    }

    /**
     * The body is empty, so only the implicit super() runs and parser stays null. Because this is
     * an inner class, creating one needs an enclosing PacketParser instance, as in parser.new
     * ExtendedPacket(...).
     */
    public ExtendedPacket(PushMessages.PushMessage message, String channelId, AbstractConnection connection)
    {

    }

    @Override
    public native String toXml();
  }
}
