/*
 * Writes an object by casting it to RemoteClient and issuing call 1 with a fresh request.
 */
package app.core;

public final class ProtoWriter implements ObjectWriter {
    public static final ObjectWriter INSTANCE = new ProtoWriter();

    @Override
    public final void write(Object obj) {
        RemoteCaller caller = (RemoteClient) obj;
        caller.call(1, caller.newRequest());
    }
}
