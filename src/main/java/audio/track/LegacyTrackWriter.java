package audio.track;

import android.media.AudioTrack;

/**
 * Writes through the byte-array call, which blocks in stream mode.
 */
public final class LegacyTrackWriter implements TrackWriter {
    public final AudioTrack track;

    public LegacyTrackWriter(AudioTrack track) {
        this.track = track;
    }

    @Override
    public void write(byte[] data, int offset, int length) {
        track.write(data, offset, length);
    }
}
