package com.galratec.musicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import com.galratec.musicplayer.audioservice.AudioService;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import app.playback.PlaybackConnector;
import app.servicebridge.AddListenerTask;
import app.servicebridge.BaseServiceConnection;
import ipc.audioservice.ServiceCallback;
import playback.TimerHandle;
import playback.TimerListener;

/** MainController's connection to AudioService: bind/start, reconnect, unbind, foreground flag, quit. */
@RunWith(RobolectricTestRunner.class)
public class ClientConnectionTest {
    AppHarness h;
    TimerHandle handle;

    /** Stops the service's threads. */
    @After
    public void tearDown() {
        h.service.destroy();
    }

    @Test
    public void bindsAndStartsRebindsAfterLossAndUnbindsOnceOnDestroy() throws Exception {
        h = AppHarness.start();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        assertEquals(AudioService.class.getName(), app.getNextStartedService().getComponent().getClassName());
        PlaybackConnector c = h.get().env.playbackHost;
        ArrayList<Boolean> playing = new ArrayList<>();
        handle = c.timerSource.createHandle(new TimerListener() {
            @Override
            public void onTimerChanged(long millis) {
            }

            @Override
            public void onPlayingChanged(boolean p) {
                playing.add(p);
            }
        });
        c.timerSource.handler.post(new AddListenerTask(c.timerSource, handle));
        AppHarness.waitFor("bound", () -> c.service != null);

        BaseServiceConnection<?, ?, ?> first = c.connection;
        first.onServiceDisconnected(new ComponentName(RuntimeEnvironment.getApplication(), AudioService.class));
        AppHarness.waitFor("bound again", () -> c.service != null && c.connection != first);
        assertTrue(app.getUnboundServiceConnections().contains(first));
        // What still arrives through the lost connection's callback is dropped.
        ((ServiceCallback) first.serviceRef.get()).onPlayingChanged(true);
        AppHarness.idle();
        assertFalse(playing.contains(true));

        BaseServiceConnection<?, ?, ?> second = c.connection;
        h.activity.pause().stop().destroy();
        assertEquals(1, Collections.frequency(app.getUnboundServiceConnections(), second));
        assertNull(c.connection);
    }

    @Test
    public void stoppingTheActivityTellsTheServiceItIsNoLongerInTheForeground() throws Exception {
        h = AppHarness.start();
        AudioService s = h.service.get();
        AppHarness.waitFor("sticky", () -> s.notification.sticky);
        h.activity.pause().stop();
        AppHarness.waitFor("not sticky", () -> !s.notification.sticky);
    }

    @Test
    public void quitFromTheServiceUnbindsAndTheNextStartBindsAgain() throws Exception {
        h = AppHarness.start();
        PlaybackConnector c = h.get().env.playbackHost;
        AppHarness.waitFor("bound", () -> c.service != null);
        h.service.get().onStartCommand(new Intent("com.galratec.noise.QUIT"), 0, 1);
        AppHarness.waitFor("reconnect pending", () -> c.reconnectPending);
        assertNull(c.service);

        h.activity.pause().stop().restart().resume();
        AppHarness.waitFor("bound", () -> c.service != null);
    }
}
