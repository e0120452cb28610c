package engine;

import android.media.AudioManager;
import android.media.AudioTrack;

import audio.format.AudioFormat;

/**
 * Creates the streaming 16-bit PCM mono AudioTrack that plays a format's samples.
 */
public final class TrackFactory {
    public AudioTrack create(AudioFormat format) {
        int channelMask = android.media.AudioFormat.CHANNEL_OUT_MONO;
        int encoding = android.media.AudioFormat.ENCODING_PCM_16BIT;
        // Twice the platform minimum for this rate. An unsupported rate yields a negative error
        // code, which the constructor rejects.
        int bufferSize = AudioTrack.getMinBufferSize(format.sampleRate, channelMask, encoding) * 2;
        return new AudioTrack(AudioManager.STREAM_MUSIC, format.sampleRate, channelMask, encoding, bufferSize, AudioTrack.MODE_STREAM);
    }
}
