// Stand-in for the network SDK's ResponseEvent (anet.channel.model); only the type is used.
package anet.channel.model;

public class ResponseEvent {
}
