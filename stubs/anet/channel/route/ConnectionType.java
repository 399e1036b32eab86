// Stand-in for the network SDK's ConnectionType; only the type is used.
package anet.channel.route;

public class ConnectionType {
}
