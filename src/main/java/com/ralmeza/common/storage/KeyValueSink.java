package com.ralmeza.common.storage;

/**
 * Using for Save or store key value data
 */
public interface KeyValueSink {
    /**
     * The value is typed as Object, so each implementation decides which types it accepts.
     */
    void put(String key, Object value);
    void clear();
}
