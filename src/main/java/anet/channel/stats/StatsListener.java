/*
 * ConnectionManager.MessageListener that keeps a NetworkStats reference and handles each Message
 * in a native onMessage.
 */
package anet.channel.stats;

class StatsListener implements anet.channel.network.ConnectionManager.MessageListener {
    NetworkStats stats;
    
    static {
        com.ali.fixHelper.fixfunc(new int[] {3024,3025});
    }
    
    StatsListener(NetworkStats stats) {
    
    }
    
    @Override
    public native void onMessage(anet.channel.network.ConnectionManager.Message message);
}
