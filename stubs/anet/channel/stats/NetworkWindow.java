// Stand-in for the network SDK's NetworkWindow; only the type is used.
package anet.channel.stats;

public class NetworkWindow {
}
