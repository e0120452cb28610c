// Stand-in for protobuf-lite's Internal.ProtobufList.
package app.core;

public interface RepeatedField<E> {
}
