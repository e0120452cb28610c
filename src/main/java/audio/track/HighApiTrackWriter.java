package audio.track;

import android.media.AudioTrack;

import java.nio.ByteBuffer;

/**
 * Blocking write through the ByteBuffer call that exists from API 21.
 */
public final class HighApiTrackWriter implements TrackWriter {
    public final AudioTrack track;

    public HighApiTrackWriter(AudioTrack track) {
        this.track = track;
    }

    @Override
    public void write(byte[] data, int offset, int length) {
        // The wrapped buffer starts at offset, so exactly length bytes from offset are written;
        // WRITE_BLOCKING waits until all are queued.
        track.write(ByteBuffer.wrap(data, offset, length), length, AudioTrack.WRITE_BLOCKING);
    }
}
