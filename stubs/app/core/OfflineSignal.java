// Stand-in for the Google Mobile Ads SDK's offline signal proto.
package app.core;

public final class OfflineSignal {
    public final byte[] data;

    private OfflineSignal(byte[] data) {
        this.data = data;
    }

    public static OfflineSignal parseFrom(byte[] bytes) {
        return new OfflineSignal(bytes.clone());
    }
}
