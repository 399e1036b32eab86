/*
 * Parcelable packet with flags, a length and a byte payload, which can also write itself to an
 * OutputStream. Writing, parceling and describeContents are native. The static CREATOR is a
 * PacketCreator, the object Android uses to rebuild Packets from a Parcel.
 */
package anet.channel.packet;

public class Packet implements anet.channel.packet.PacketWriter {
    public static android.os.Parcelable.Creator<Packet> CREATOR;
    
    private int flags;
    private int length;
    private byte[] data;
    
    static {
        com.ali.fixHelper.fixfunc(new int[] {
                10736,
                10737,
                10738,
                10739,
                10740,
                10741
        });
        // Android looks up the public static CREATOR field by name when it unparcels, so the field
        // must be set before any Packet is read from a Parcel.
        Packet.CREATOR = new anet.channel.packet.PacketCreator();
    }
    
    private Packet() {
    }
    
    public Packet(byte[] raw) {
    }
    
    // Lets PacketCreator reach the private constructor
    Packet(anet.channel.packet.PacketCreator creator) {
        this();
    }
    
    @Override
    public native int writeTo(java.io.OutputStream outputStream);
    
    @Override
    public native int describeContents();
    
    @Override
    public native void writeToParcel(android.os.Parcel parcel, int parcelFlags);
}
