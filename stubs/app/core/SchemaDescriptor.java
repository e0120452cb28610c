// Stand-in for protobuf-lite's RawMessageInfo.
package app.core;

public final class SchemaDescriptor {
    public final MessageLike defaultInstance;
    public final String info;
    public final Object[] objects;

    public SchemaDescriptor(MessageLike defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
