/*
 * ReflectListener whose five callbacks are all native. They are backed by class-wide state: two
 * maps from Class to lists of Field, an initialized flag and an AtomicBoolean pending flag. The
 * static block sets both flags to false and creates both maps as empty HashMaps. Because all of
 * this state is static, every FieldCache instance shares the same two caches and flags.
 */
package anet.channel.reflect;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;

class FieldCache implements anet.channel.reflect.ReflectListener {
    private static boolean initialized;
    private static java.util.concurrent.atomic.AtomicBoolean pending;
    private static java.util.Map<Class<?>, java.util.List<java.lang.reflect.Field>> fieldCache;
    private static java.util.Map<Class<?>, java.util.List<java.lang.reflect.Field>> superFieldCache;
    
    static {
        com.ali.fixHelper.fixfunc(new int[] {7047,7048,7049,7050,7051,7052});
        FieldCache.initialized = false;
        FieldCache.pending = new java.util.concurrent.atomic.AtomicBoolean(false);
        // HashMap is not synchronized, so concurrent access to these maps needs coordination
        // around each use.
        FieldCache.fieldCache = new HashMap<Class<?>, List<Field>>();
        FieldCache.superFieldCache = new HashMap<Class<?>, List<Field>>();
    }
    
    FieldCache() {
    
    }
    
    @Override
    public native void getFields(Class<?> cls);
    
    @Override
    public native void register(anet.channel.model.RequestEvent requestEvent);
    
    @Override
    public native void scan(anet.channel.model.NetworkEvent networkEvent);
    
    @Override
    public native void unregister(anet.channel.model.ResponseEvent responseEvent);
    
    @Override
    public native void reset();
}
