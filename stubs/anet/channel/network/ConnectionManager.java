// Stand-in for the network SDK's ConnectionManager: its message listener type only.
package anet.channel.network;

public class ConnectionManager {

    public static class Message {
    }

    public interface MessageListener {
        void onMessage(Message message);
    }
}
