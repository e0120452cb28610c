// Stand-in for protobuf-lite's RawMessageInfo.
package app.core;

public final class SchemaDescriptor {
    public final String info;

    public SchemaDescriptor(MessageLike defaultInstance, String info, Object[] objects) {
        this.info = info;
    }
}
