/*
 * Listener contract with hooks for request, response and network events, a reset, and a per-Class
 * field lookup that returns nothing.
 */
package anet.channel.reflect;

public interface ReflectListener {
    void register(anet.channel.model.RequestEvent requestEvent);
    
    void unregister(anet.channel.model.ResponseEvent responseEvent);
    
    void reset();
    
    void scan(anet.channel.model.NetworkEvent networkEvent);
    
    void getFields(Class<?> cls);
}
