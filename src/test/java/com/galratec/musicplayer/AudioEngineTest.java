package com.galratec.musicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Looper;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioTrack;

import com.galratec.musicplayer.audioservice.AudioService;

import app.audio.AudioController;
import app.audio.AudioPlayer;
import app.audio.PayloadTask;
import app.audio.PlayerStateListener;
import app.handler.MainTaskHandler;
import app.json.Declaration;
import audio.noise.NoiseSettingsPublisher.NoiseSettingsPayload;
import audio.noise.NoiseSettingsSchema;
import playback.PlaybackListener;

/** The audio engine as AudioService builds it: AudioController, its AudioThread, PCM seen at AudioTrack.write. */
@RunWith(RobolectricTestRunner.class)
public class AudioEngineTest {
    final Context context = RuntimeEnvironment.getApplication();
    final List<Boolean> playing = new ArrayList<>();
    final List<Long> positions = new ArrayList<>();
    final List<Integer> states = new ArrayList<>();
    final List<NoiseSettingsPayload> published = new ArrayList<>();
    final List<Double> levels = new ArrayList<>();
    ByteBuffer pcm = ByteBuffer.allocate(1 << 20);
    int formatEncoding;
    AudioController controller;

    final ShadowAudioTrack.OnAudioDataWrittenListener capture = (track, data, format) -> {
        synchronized (this) {
            formatEncoding = format.getEncoding();
            if (pcm.remaining() >= data.length) pcm.put(data);
        }
    };

    @Before
    public void setUp() {
        ShadowAudioTrack.addAudioDataListener(capture);
    }

    @After
    public void tearDown() {
        if (controller != null) stop(controller);
        ShadowAudioTrack.removeAudioDataListener(capture);
    }

    AudioController start() {
        PlayerStateListener state = new PlayerStateListener() {
            @Override public void onPositionChanged(long ms) { positions.add(ms); }
            @Override public void onStateChanged(int code) { states.add(code); }
            @Override public void onPlayingChanged(boolean p) { playing.add(p); }
        };
        PlaybackListener engineListener = new PlaybackListener() {
            @Override
            public void onBroadcast(int kind, int id, String text) {
                try {
                    NoiseSettingsPayload p = (NoiseSettingsPayload) NoiseSettingsSchema.PAYLOAD.codec.deserialize(text);
                    synchronized (AudioEngineTest.this) {
                        published.add(p);
                        pcm.clear();
                    }
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }

            @Override
            public void onNoiseLevelChanged(double alpha) {
                synchronized (AudioEngineTest.this) {
                    levels.add(alpha);
                }
            }
        };
        controller = new AudioController(context, new MainTaskHandler(), state, engineListener);
        return controller;
    }

    /** What AudioService.onDestroy does to the audio thread. */
    static void stop(AudioController c) {
        Lock lock = c.audioThread.signal.lock;
        lock.lock();
        try {
            c.audioThread.running = false;
            c.audioThread.signal.condition.signalAll();
        } finally {
            lock.unlock();
        }
    }

    /** What RemotePlayerStub.sendPayload queues for the client's EffectsClient.setValue. */
    <P> void send(Declaration.EffectType<P> type, P value) {
        int before = publishedCount();
        controller.audioThread.enqueue(new PayloadTask(NoiseSettingsSchema.INSTANCE.typeId, type.id, type.codec.serialize(value)));
        await(() -> publishedCount() > before);
    }

    synchronized int publishedCount() {
        return published.size();
    }

    interface Check { boolean ok(); }

    static void await(Check check) {
        long end = System.currentTimeMillis() + 30000;
        while (!check.ok()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(5); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    /** Samples written since the last reset, once at least n have arrived. */
    short[] samples(int n) {
        await(() -> { synchronized (this) { return pcm.position() >= 2 * n; } });
        synchronized (this) {
            ByteBuffer b = ByteBuffer.wrap(pcm.array(), 0, 2 * n).order(ByteOrder.nativeOrder());
            short[] s = new short[n];
            b.asShortBuffer().get(s);
            return s;
        }
    }

    synchronized void resetPcm() {
        pcm.clear();
    }

    short[] playWith(double alpha) {
        send(NoiseSettingsSchema.ALPHA, alpha);
        return samples(1 << 16);
    }

    static double rms(short[] s) {
        double sum = 0;
        for (short v : s) sum += (double) v * v;
        return Math.sqrt(sum / s.length);
    }

    /** Mean power in the lowest 1/64 of the spectrum over mean power in its upper half. */
    static double lowHighRatio(short[] s) {
        int n = 4096;
        double low = 0, high = 0;
        for (int off = 0; off + n <= s.length; off += n) {
            double[] re = new double[n], im = new double[n];
            for (int i = 0; i < n; i++) re[i] = s[off + i];
            fft(re, im);
            for (int k = 1; k < n / 64; k++) low += re[k] * re[k] + im[k] * im[k];
            for (int k = n / 4; k < n / 2; k++) high += re[k] * re[k] + im[k] * im[k];
        }
        return (low / (n / 64 - 1)) / (high / (n / 4));
    }

    static void fft(double[] re, double[] im) {
        int n = re.length;
        for (int i = 1, j = 0; i < n; i++) {
            int bit = n >> 1;
            for (; (j & bit) != 0; bit >>= 1) j ^= bit;
            j ^= bit;
            if (i < j) {
                double t = re[i]; re[i] = re[j]; re[j] = t;
                t = im[i]; im[i] = im[j]; im[j] = t;
            }
        }
        for (int len = 2; len <= n; len <<= 1) {
            double a = -2 * Math.PI / len;
            for (int i = 0; i < n; i += len) {
                for (int k = 0; k < len / 2; k++) {
                    double c = Math.cos(a * k), sn = Math.sin(a * k);
                    int p = i + k, q = p + len / 2;
                    double xr = re[q] * c - im[q] * sn, xi = re[q] * sn + im[q] * c;
                    re[q] = re[p] - xr; im[q] = im[p] - xi;
                    re[p] += xr; im[p] += xi;
                }
            }
        }
    }

    @Test
    public void playingWritesNonSilent16BitNoise() {
        ServiceController<AudioService> service = Robolectric.buildService(AudioService.class).create();
        try {
            service.get().player.startPlayer();
            short[] s = samples(8192);
            assertEquals(AudioFormat.ENCODING_PCM_16BIT, formatEncoding);
            assertTrue(rms(s) > 1000);
        } finally {
            service.destroy();
        }
    }

    @Test
    public void colourShapesTheSpectrum() {
        start().startPlayer();
        double white = lowHighRatio(playWith(0.0));
        double pink = lowHighRatio(playWith(1.0));
        double brown = lowHighRatio(playWith(2.0));
        double whitePink = lowHighRatio(playWith(0.5));
        double blue = lowHighRatio(playWith(-1.0));
        double purple = lowHighRatio(playWith(-2.0));
        assertTrue("white " + white, white > 0.5 && white < 2);
        assertTrue("pink " + pink, pink > 10 * white);
        assertTrue("brown " + brown, brown > 10 * pink);
        assertTrue("mix " + whitePink, whitePink > 2 * white && whitePink < pink / 2);
        assertTrue("blue " + blue, blue < white / 4);
        assertTrue("purple " + purple, purple < white / 4);
    }

    @Test
    public void volumeScalesAndAChangeIsHeardAtOnce() {
        start().startPlayer();
        send(NoiseSettingsSchema.VOLUME, 1.0);
        double loud = rms(samples(1 << 15));
        send(NoiseSettingsSchema.VOLUME, 0.25);
        // The first bytes written after the change already carry the new volume.
        short[] quiet = samples(1 << 15);
        assertEquals(4.0, loud / rms(quiet), 0.4);
        short max = 0;
        for (int i = 0; i < 256; i++) max = (short) Math.max(max, Math.abs(quiet[i]));
        assertTrue("first samples " + max, max < 16384 / 4 + 100);
        // Above full volume the samples clip at the ends of the 16-bit range rather than wrap.
        send(NoiseSettingsSchema.VOLUME, 4.0);
        int clipped = 0;
        for (short v : samples(1 << 15)) if (v == Short.MAX_VALUE || v == Short.MIN_VALUE) clipped++;
        assertTrue("clipped " + clipped, clipped > (1 << 15) / 100);
    }

    @Test
    public void naturalSwitchesToTheGaussianBase() {
        start().startPlayer();
        send(NoiseSettingsSchema.NATURAL, false);
        double uniform = kurtosis(samples(1 << 15));
        send(NoiseSettingsSchema.NATURAL, true);
        double gaussian = kurtosis(samples(1 << 15));
        assertEquals(1.8, uniform, 0.2);
        assertEquals(3.0, gaussian, 0.3);
    }

    @Test
    public void aMalformedPayloadIsDroppedAndPlaybackGoesOn() {
        start().startPlayer();
        samples(4096);
        controller.audioThread.enqueue(new PayloadTask(NoiseSettingsSchema.INSTANCE.typeId, NoiseSettingsSchema.VOLUME.id, "{"));
        send(NoiseSettingsSchema.VOLUME, 0.5);
        assertEquals(0.5, published.get(published.size() - 1).volume, 0);
        assertTrue(rms(samples(4096)) > 1000);
    }

    @Test
    public void aTrackThatCannotBeBuiltReportsStateMinusOne() {
        int size = AudioTrack.getMinBufferSize(48000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        ShadowAudioTrack.setMinBufferSize(AudioTrack.ERROR_BAD_VALUE);
        try {
            start().startPlayer();
            await(() -> states.contains(-1));
        } finally {
            ShadowAudioTrack.setMinBufferSize(size);
        }
    }

    static double kurtosis(short[] s) {
        double m2 = 0, m4 = 0;
        for (short v : s) { m2 += (double) v * v; m4 += Math.pow(v, 4); }
        m2 /= s.length;
        return m4 / s.length / (m2 * m2);
    }

    @Test
    public void settingsPersistAndANewEngineStartsFromThem() {
        start();
        send(NoiseSettingsSchema.VOLUME, 0.5);
        send(NoiseSettingsSchema.ALPHA, -1.5);
        send(NoiseSettingsSchema.NATURAL, false);
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + ".AudioService.NoiseEffect", 0);
        assertEquals(0.5, Double.longBitsToDouble(prefs.getLong("volume", 0)), 0);
        assertEquals(-1.5, Double.longBitsToDouble(prefs.getLong("alpha", 0)), 0);
        assertFalse(prefs.getBoolean("natural", true));
        stop(controller);

        published.clear();
        levels.clear();
        start().syncState();
        await(() -> publishedCount() > 0);
        NoiseSettingsPayload p = published.get(0);
        assertEquals(0.5, p.volume, 0);
        assertEquals(-1.5, p.alpha, 0);
        assertFalse(p.natural);
        assertEquals(-1.5, levels.get(0), 0);
    }

    @Test
    public void sleepTimerStopsPlaybackAndReportsWholeSeconds() {
        start().startPlayer();
        await(() -> playing.contains(true) && positions.contains(-1L));
        controller.workerProvider.worker.seekTo(5000);
        await(() -> positions.contains(5000L));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        await(() -> positions.contains(3000L));
        assertFalse(positions.contains(3500L));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        await(() -> !playing.get(playing.size() - 1) && positions.get(positions.size() - 1) == -1L);
    }

    @Test
    public void pauseStopsWritingAndReleaseFreesTheTrack() throws InterruptedException {
        start().startPlayer();
        samples(4096);
        AudioTrack track = ((AudioPlayer) controller.workerProvider.worker).player.track;
        controller.stopPlayer();
        await(() -> playing.size() > 1 && !playing.get(playing.size() - 1));
        Thread.sleep(50);
        resetPcm();
        Thread.sleep(200);
        synchronized (this) {
            assertEquals(0, pcm.position());
        }
        assertEquals(AudioTrack.PLAYSTATE_PAUSED, track.getPlayState());
        stop(controller);
        await(() -> track.getState() == AudioTrack.STATE_UNINITIALIZED);
        controller = null;
    }
}
