package app.proto;

/**
 * Describes a message's fields: its default instance, the encoded field info and the objects that
 * info refers to.
 */
public class MessageSchemaInfo {

    public final LiteMessage<?, ?> defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageSchemaInfo(LiteMessage<?, ?> defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
