// Stand-in for protobuf-lite's ByteString.
package app.core;

import java.util.Arrays;

public final class ByteSequence {
    public static final ByteSequence EMPTY = new ByteSequence(new byte[0]);


    /**
     * Keeps no bytes, unlike ByteString.
     */
    private ByteSequence(byte[] bytes) {
    }

    public static ByteSequence copyFrom(byte[] bytes, int offset, int length) {
        return new ByteSequence(Arrays.copyOfRange(bytes, offset, offset + length));
    }
}
