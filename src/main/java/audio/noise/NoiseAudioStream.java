/*
 * Generates mono 16-bit PCM noise for playback through the anonymous VolumeControl held in source.
 * Its read fills the caller's buffer with two bytes per sample in native byte order. Each sample
 * comes from nextSample, which pulls from the NoiseSource in noise.random and applies volume.
 * noise starts as Gaussian white noise from NoiseSelection(0, true) and, like volume, is a public
 * field read on every sample, so replacing either changes the output at once. effect passes data
 * through unchanged, and clear and release do nothing.
 */
package audio.noise;

import android.media.AudioTrack;

import java.nio.ByteOrder;

import audio.format.AudioFormat;
import kotlin.jvm.internal.Intrinsics;

public final class NoiseAudioStream implements playback.AudioSource {

    public final playback.VolumeControl source;
    public final playback.PitchControl effect;
    public final int bufferSize;
    public final boolean bigEndian;

    public NoiseSelection noise;
    public double volume;

    public NoiseAudioStream(AudioFormat format) {
        Intrinsics.checkNotNullParameter(format, "pcmFormat");

        this.bigEndian = Intrinsics.areEqual(ByteOrder.nativeOrder(), ByteOrder.BIG_ENDIAN);

        this.noise = new NoiseSelection(0, true);

        // Minimum buffer for this rate in mono 16-bit PCM, doubled for headroom.
        int bufferSize = AudioTrack
                .getMinBufferSize(format.sampleRate, android.media.AudioFormat.CHANNEL_OUT_MONO, android.media.AudioFormat.ENCODING_PCM_16BIT) * 2;

        // Rounds an odd size up to even so the buffer holds whole 2-byte samples.
        if (bufferSize % 2 != 0)
            bufferSize += 2 - (bufferSize % 2);

        this.bufferSize = bufferSize;
        this.volume = 1.0f;
        this.effect = new NoOpEffect();
        this.source = new playback.VolumeControl() {

            @Override
            public int getBufferSize() {

                return NoiseAudioStream
                        .this.bufferSize;
            }

            @Override
            public int read(byte byteArray[], int i, int j) {
                Intrinsics.checkNotNullParameter(byteArray, "byteArray");

                // An odd byte count is cut to even: j = 7 fills 6 bytes (3 samples) and returns 6.
                int processedSamples = j / 2 * 2;
                int sampleCount = processedSamples / 2;

                NoiseAudioStream stream = NoiseAudioStream.this;

                if (stream.bigEndian) {

                    for (int index = 0; index < sampleCount; ++index) {

                        short sample = stream.nextSample();

                        // Big-endian order puts the high byte first, at the even offset.
                        byteArray[i + index * 2 + 1] = (byte) (sample & 255);
                        byteArray[index * 2 + i] = (byte) (sample >> 8);
                    }
                } else {

                    for (int index = 0; index < sampleCount; ++index) {

                        short sample = stream.nextSample();

                        byteArray[i + index * 2] = (byte) (sample & 255);
                        byteArray[index * 2 + i + 1] = (byte) (sample >> 8);
                    }
                }

                return processedSamples;
            }
        };
    }

    /**
     * noise must come from the two-argument NoiseSelection constructor, since the cast needs
     * random to be a NoiseSource.
     */
    public final short nextSample() {

        // Scales a sample around -1..1 to the 16-bit range, clipped at its ends; for example, 0.5
        // at volume 1 gives 16384.
        return (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE,
                32768 * (((NoiseSource) this.noise.random).next() * this.volume)));
    }

    @Override
    public void clear() {

    }

    @Override
    public void release() {

    }
}
