// Stand-in for protobuf-lite's Schema.
package app.core;

public interface ParseSchema<T> {
    T newInstance();

    void mergeFrom(T message, byte[] bytes, int start, int end, DecodeState state) throws ProtoParseException;

    void makeImmutable(T message);
}
