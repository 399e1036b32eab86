// Stand-in for the network SDK's NetworkEvent (anet.channel.model); only the type is used.
package anet.channel.model;

public class NetworkEvent {
}
