package app.proto;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of lite messages such as Settings. Each message class registers its default instance, and
 * answers the numbered operations through invokeMethod.
 */
public abstract class LiteMessage<M extends LiteMessage<M, B>, B> {

    public static final Map<Class<?>, LiteMessage<?, ?>> defaultInstances = new HashMap<>();

    public static <T extends LiteMessage<?, ?>> void registerDefaultInstance(Class<T> messageClass, T defaultInstance) {
        defaultInstances.put(messageClass, defaultInstance);
    }

    // A message that supports no operation answers null.
    public Object invokeMethod(int method, Object arg0, Object arg1) {
        return null;
    }
}
