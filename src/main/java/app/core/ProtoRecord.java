/*
 * Message type whose shared default instance is built and passed to
 * ProtoMessage.registerDefaultInstance when the class loads. dynamicMethod answers runtime
 * requests by operation code, and getDefaultInstance hands back that same object.
 */
package app.core;

public final class ProtoRecord extends ProtoMessage<ProtoRecord, MessageBuilder> implements MessageLike {
    private static final ProtoRecord DEFAULT_INSTANCE;
    private int bitField;
    private boolean enabled;
    private int flags;
    private long timeMillis;
    private long durationMillis;
    private IntSequence items = IntArrayBuffer.EMPTY;

    static {
        ProtoRecord protoRecord = new ProtoRecord();
        DEFAULT_INSTANCE = protoRecord;
        ProtoMessage.registerDefaultInstance(ProtoRecord.class, protoRecord);
    }

    // Answers the message runtime: initialization state, schema info, new instance, builder and default instance.
    @Override
    public final Object dynamicMethod(int operation, Object arg1, Object arg2) {
        // Operation codes start at 1, so 1 maps to case 0 and returns byte 1. Code 2 and any
        // unlisted code return null, 3 the schema, 4 a new record, 5 a builder and 6 the default
        // instance.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new SchemaDescriptor(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
            case 3:
                return new ProtoRecord();
            case 4:
                return new MessageBuilder(2);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static ProtoRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
