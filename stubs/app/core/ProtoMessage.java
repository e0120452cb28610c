// Stand-in for protobuf-lite's GeneratedMessageLite as the ads SDK holds it.
package app.core;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ProtoMessage<M extends ProtoMessage<M, B>, B> {
    private static final ConcurrentHashMap<Class<?>, Object> defaults = new ConcurrentHashMap<>();

    public static <T> void registerDefaultInstance(Class<T> type, T instance) {
        defaults.put(type, instance);
    }

    public abstract Object dynamicMethod(int operation, Object arg1, Object arg2);
}
