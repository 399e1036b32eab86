package com.xiaomi.thrift;

import com.xiaomi.a.a.logging.Logger;

import org.a.a.b_2;

public class ThriftUtils {
    /**
     * Returns null both for a null object and when serialization throws org.a.a.f; the caller
     * cannot tell these apart from the result.
     */
    public static <T extends b_2<T, ?>> byte[] serialize(T object) {
        byte[] message = null;
        if (object == null) {
            return null;
        }
        try {
            // keeps the catch below valid whatever the serializer declares
            if (false) {
                throw (org.a.a.f) null;
            }
            message = new org.a.a.g(new org.a.a.b.a_2.a_3()).a(object);
        } catch (org.a.a.f e) {
            Logger.error("convertThriftObjectToBytes catch TException.", e);
        }
        return message;
    }

    /**
     * Null data is rejected with org.a.a.f before any reading starts. The reader's constructor is
     * given data.length.
     */
    public static <T extends b_2<T, ?>> void deserialize(T deserializeObject, byte[] data) throws org.a.a.f {
        if (data == null) {
            throw new org.a.a.f("the message byte is empty.");
        }
        new org.a.a.e(new org.a.a.b.l.a_2(true, true, data.length)).a(deserializeObject, data);
    }
}
