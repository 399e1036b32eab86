/*
 * Parcelable.Creator for Packet, implemented as a raw type. Because of that, the overridden
 * createFromParcel and newArray return Object and Object[], next to the typed createPacket and
 * newPacketArray. All four methods are native.
 */
package anet.channel.packet;

final class PacketCreator implements android.os.Parcelable.Creator {
    static {
        com.ali.fixHelper.fixfunc(new int[] {10270,10271,10272,10273,10274});
    }
    
    PacketCreator() {
    
    }
    
    public native Packet createPacket(android.os.Parcel parcel);
    
    public native Packet[] newPacketArray(int size);
    
    @Override // android.os.Parcelable.Creator
    public native Object createFromParcel(android.os.Parcel parcel);
    
    @Override // android.os.Parcelable.Creator
    public native Object[] newArray(int size);
}
