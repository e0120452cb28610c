// Stand-in for protobuf-lite's Utf8 processor.
package app.core;

public final class Utf8Codec {
    public static final Utf8Codec decoder = new Utf8Codec();

    public String decode(byte[] bytes, int offset, int length) throws ProtoParseException {
        // Malformed input becomes U+FFFD here, whereas protobuf's Utf8 throws.
        return new String(bytes, offset, length, TextEncoding.UTF_8);
    }
}
