// Stand-in for protobuf-lite's ArrayDecoders.Registers.
package app.core;

public final class DecodeState {
    public int intValue;
    public long longValue;
    public Object objectValue;
}
