// Stand-in for protobuf-lite's GeneratedMessageLite.Builder.
package app.core;

public class MessageBuilder {
    public final int kind;

    public MessageBuilder(int kind) {
        this.kind = kind;
    }
}
