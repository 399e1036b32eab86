/*
 * Keeps listeners through weak references, so registering does not keep them alive, and drops
 * entries whose referent has been collected during every removal or lookup scan. Callback
 * listeners are matched by identity. For any other object, lookup compares the class of each
 * stored listener with the given object, so callers pass a Class. Each entry's payload list lets
 * isRegistered also check for one payload.
 */
package com.ralmeza.common.request;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ListenerRegistry {

    private List<ListenerEntry> entries;


    public ListenerRegistry(){
        entries = new ArrayList<ListenerEntry>();
    }

    private void removeEntry(Object listener){
        Iterator<ListenerEntry> iterator = entries.iterator();
        while (iterator.hasNext()){
            ListenerEntry entry = iterator.next();
            // Cleared references are dropped as the scan passes them; the loop stops at the first
            // identical match, so at most one entry is removed per call.
            if (entry.listener == null || entry.listener.get() == null){
                iterator.remove();
                continue;
            }

            Object value = entry.listener.get();
            if (value == listener){
                iterator.remove();
                break;
            }
        }
    }
    private ListenerEntry findEntry(Object listener){
        Iterator<ListenerEntry> iterator = entries.iterator();
        while (iterator.hasNext()){
            ListenerEntry entry = iterator.next();
            if (entry.listener == null || entry.listener.get() == null){
                iterator.remove();
                continue;
            }

            Object value = entry.listener.get();
            if (listener instanceof GlobalScope.Callback){
                if (value == listener){
                    return entry;
                }
            }else{
                // Here the listener is expected to be a Class: an entry matches only when its
                // object's class equals it exactly, so a subclass instance does not match.
                if (value.getClass().equals(listener)){
                    return entry;
                }
            }
        }

        return null;
    }

    public void register(Object listener){
        // Only Callbacks and Class objects replace an earlier identical entry; any other object is
        // appended even if it is already present, which is why BaseRequestHelper checks first.
        if ((listener instanceof GlobalScope.Callback) || listener instanceof Class){
            removeEntry(listener);
        }

        ListenerEntry entry = new ListenerEntry();
        entry.listener = new WeakReference<Object>(listener);
        entries.add(entry);
    }

    public void unregister(Object listener){
        removeEntry(listener);
    }

    public boolean isRegistered(Object listener, Object payload){
        ListenerEntry entry = findEntry(listener);
        if (entry != null){
            // A null payload asks only whether the listener is present; otherwise the payload must
            // equal one in the entry's list, which starts empty.
            if (payload == null){
                return true;
            }
            if (entry.payloads != null){
                for (Object item : entry.payloads){
                    if (item.equals(payload)){
                        return true;
                    }
                }
            }
        }

        return false;
    }

    private static class ListenerEntry{
        public WeakReference<Object> listener;
        public List<Object> payloads;

        private ListenerEntry(){
            payloads = new ArrayList<Object>();
        }
    }
}
