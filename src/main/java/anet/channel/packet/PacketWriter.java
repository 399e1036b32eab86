/*
 * A Parcelable that can also write itself to an OutputStream, returning an int.
 */
package anet.channel.packet;

public interface PacketWriter extends android.os.Parcelable {
    int writeTo(java.io.OutputStream outputStream);
}
