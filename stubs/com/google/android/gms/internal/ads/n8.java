// Stand-in for protobuf-lite's MessageSchema as the ads SDK holds it.
package com.google.android.gms.internal.ads;

import app.core.DecodeState;
import app.core.ParseSchema;

public abstract class n8 implements ParseSchema<Object> {
    /** A new message. */
    public abstract Object zza();

    /** Parses the bytes into the message, stopping at the end-group tag; returns the position reached. */
    public abstract int D(Object message, byte[] bytes, int start, int end, int endGroup, DecodeState state);

    /** Makes the message immutable. */
    public abstract void a(Object message);
}
