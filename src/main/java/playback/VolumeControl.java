package playback;

/**
 * Fills buffers with PCM bytes.
 */
public interface VolumeControl {
    int getBufferSize();

    /**
     * Writes up to length bytes at offset and returns how many were written.
     */
    int read(byte[] buffer, int offset, int length);
}
