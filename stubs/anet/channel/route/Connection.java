// Stand-in for the network SDK's route Connection; only the type is used.
package anet.channel.route;

public class Connection {
}
