// Stand-in for the network SDK's RequestEvent (anet.channel.model); only the type is used.
package anet.channel.model;

public class RequestEvent {
}
