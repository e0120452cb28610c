package com.galratec.musicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.CompoundButton;

import com.galratec.noise.R;

import com.galratec.musicplayer.audioservice.AudioService;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.playback.PlaybackConnector;
import app.servicebridge.AddListenerTask;
import audio.noise.NoiseSettingsPublisher.NoiseSettingsPayload;
import audio.noise.NoiseSettingsSchema;
import core.EffectsClient;
import kotlin.Unit;
import playback.BooleanEvent;
import playback.LongEvent;
import playback.TimerHandle;
import playback.TimerListener;
import playback.TimerSource;

/** The play/timer channel and the settings client, against the real AudioService. */
@RunWith(RobolectricTestRunner.class)
public class ClientChannelTest {
    AppHarness h;
    final ArrayList<Boolean> playing = new ArrayList<>();
    final ArrayList<Long> timer = new ArrayList<>();

    TimerHandle listen() {
        TimerSource source = h.get().env.playbackHost.timerSource;
        TimerHandle handle = source.createHandle(new TimerListener() {
            @Override
            public void onTimerChanged(long millis) {
                timer.add(millis);
            }

            @Override
            public void onPlayingChanged(boolean p) {
                playing.add(p);
            }
        });
        source.handler.post(new AddListenerTask(source, handle));
        return handle;
    }

    @After
    public void tearDown() {
        h.service.destroy();
    }

    static <T> T last(ArrayList<T> list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    @Test
    public void playSentWhileUnboundIsQueuedThenPauseReachesThePlayerAndBothComeBack() throws Exception {
        h = AppHarness.start();
        PlaybackConnector c = h.get().env.playbackHost;
        AudioService s = h.service.get();
        TimerHandle handle = listen();
        AppHarness.waitFor("bound", () -> c.service != null);

        // The service goes away; the play sent meanwhile waits for the new binding.
        c.connection.onServiceDisconnected(new ComponentName(RuntimeEnvironment.getApplication(), AudioService.class));
        assertNull(c.service);
        handle.channel.send(true, new BooleanEvent<>(true));
        AppHarness.waitFor("playing", () -> Boolean.TRUE.equals(last(playing)) && s.player.playerListener.playing);

        handle.channel.send(true, new BooleanEvent<>(false));
        AppHarness.waitFor("paused", () -> Boolean.FALSE.equals(last(playing)) && !s.player.playerListener.playing);
    }

    @Test
    public void timerCountsDownInWholeSecondsAndDiscardReportsMinusOne() throws Exception {
        h = AppHarness.start();
        TimerHandle handle = listen();
        handle.channel.send(true, new BooleanEvent<>(true));
        handle.channel.send(true, new LongEvent<>(5500L));
        AppHarness.waitFor("5 s left", () -> Long.valueOf(5000L).equals(last(timer)));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppHarness.waitFor("3 s left", () -> Long.valueOf(3000L).equals(last(timer)));

        handle.channel.send(true, new LongEvent<>(-1L));
        AppHarness.waitFor("timer discarded", () -> Long.valueOf(-1L).equals(last(timer)));
    }

    @Test
    public void settingsReachTheServiceAreSavedAndComeBackToObservers() throws Exception {
        h = AppHarness.start();
        EffectsClient client = h.get().rootViewPresenter.expandedViewPresenter.effectsClient;
        ArrayList<NoiseSettingsPayload> payloads = new ArrayList<>();
        client.observe(NoiseSettingsSchema.PAYLOAD, p -> {
            payloads.add(p);
            return Unit.INSTANCE;
        });
        // The first payload ticks the Natural box, which sends NATURAL back; the values below go after it.
        AppHarness.waitFor("Natural ticked", () -> ((CompoundButton) h.get().findViewById(R.id.checkboxEnabled)).isChecked());
        client.setValue(NoiseSettingsSchema.VOLUME, 0.25);
        client.setValue(NoiseSettingsSchema.ALPHA, 1.5);
        client.setValue(NoiseSettingsSchema.NATURAL, false);
        AppHarness.waitFor("payload", () -> last(payloads) != null && last(payloads).volume == 0.25
                && last(payloads).alpha == 1.5 && !last(payloads).natural);

        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences(app.getPackageName() + ".AudioService.NoiseEffect", 0);
        assertEquals(0.25, Double.longBitsToDouble(prefs.getLong("volume", 0)), 0);
        assertEquals(1.5, Double.longBitsToDouble(prefs.getLong("alpha", 0)), 0);
        assertEquals(false, prefs.getBoolean("natural", true));
    }
}
