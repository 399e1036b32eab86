// Stand-in for the network SDK's ConnectionStrategy; only the type is used.
package anet.channel.strategy;

public class ConnectionStrategy {
}
