package com.xiaomi.thrift;

import com.xiaomi.a.a.logging.Logger;

import org.apache.thrift.TBase;
import org.apache.thrift.TDeserializer;
import org.apache.thrift.TException;
import org.apache.thrift.TSerializer;
import org.apache.thrift.protocol.TBinaryProtocol;

public class ThriftUtils {
    /**
     * Returns null both for a null object and when serialization throws TException; the caller
     * cannot tell these apart from the result.
     */
    public static <T extends TBase<T, ?>> byte[] serialize(T object) {
        byte[] message = null;
        if (object == null) {
            return null;
        }
        try {
            // keeps the catch below valid whatever the serializer declares
            if (false) {
                throw (TException) null;
            }
            message = new TSerializer(new TBinaryProtocol.Factory()).serialize(object);
        } catch (TException e) {
            Logger.error("convertThriftObjectToBytes catch TException.", e);
        }
        return message;
    }

    /**
     * Null data is rejected with TException before any reading starts. The reader's constructor is
     * given data.length.
     */
    public static <T extends TBase<T, ?>> void deserialize(T deserializeObject, byte[] data) throws TException {
        if (data == null) {
            throw new TException("the message byte is empty.");
        }
        new TDeserializer(new TBinaryProtocol.Factory(true, true, data.length, -1)).deserialize(deserializeObject, data);
    }
}
