package audio.format;

/**
 * PCM stream format: sample rate in Hz, channel count and bits per sample.
 */
public final class AudioFormat {
    public final int sampleRate;
    public final int channels;
    public final int bits;

    /**
     * Values are stored as given; nothing here checks their ranges.
     */
    public AudioFormat(int sampleRate, int channels, int bits) {
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.bits = bits;
    }
}
