package audio.track;

/**
 * Collects whole frames and hands the buffer to the writer each time no further frame fits.
 * position is the number of bytes collected so far.
 */
public final class RingBuffer {
    public final int frameSize;
    public final byte[] data;
    public final TrackWriter writer;
    public int position;

    public RingBuffer(int frameSize, int byteSize, TrackWriter writer) {
        this.frameSize = frameSize;
        this.data = new byte[byteSize];
        this.writer = writer;
    }

    public final void write(byte[] buffer, int offset, int length) {
        while (length > 0) {
            // Copies only what fits, so a chunk larger than the free space is split across several
            // flushes.
            int count = Math.min(length, data.length - position);
            System.arraycopy(buffer, offset, data, position, count);
            position += count;
            offset += count;
            length -= count;
            // With byteSize a multiple of frameSize this fires only when the buffer is full;
            // frameSize 2 and byteSize 4096 flush every 4096 bytes.
            if (data.length - position < frameSize) {
                writer.write(data, 0, position);
                position = 0;
            }
        }
    }
}
