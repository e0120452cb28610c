package audio.track;

/**
 * Writes PCM bytes to an AudioTrack.
 */
public interface TrackWriter {
    /**
     * offset and length select the bytes of data to play.
     */
    void write(byte[] data, int offset, int length);
}
