package com.galratec.musicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.os.Looper;
import android.os.Process;
import android.os.PowerManager;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;

import com.galratec.musicplayer.audioservice.AudioService;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowPowerManager;

import app.client.ConnectionListener;
import app.client.ServiceClient;
import app.main.GradientColor;
import audio.noise.NoiseSettingsSchema;
import ipc.audioservice.ServiceCallback;

/** AudioService as the host runs it: built by Robolectric, driven by intents, media buttons and a bound client. */
@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {
    final Application app = RuntimeEnvironment.getApplication();
    ServiceController<AudioService> controller;
    AudioService service;
    boolean destroyed;

    @Before
    public void setUp() {
        // Only onCreate runs here; each test delivers its own commands and binds by calling
        // onStartCommand and onBind itself.
        controller = Robolectric.buildService(AudioService.class, new Intent(app, AudioService.class)).create();
        service = controller.get();
    }

    @After
    public void tearDown() {
        // The destroy test sets destroyed, so onDestroy is not run a second time.
        if (!destroyed) controller.destroy();
    }

    /**
     * Polls for up to 10000 ms and fails with "timed out" after that.
     */
    static void await(BooleanSupplier check) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Draining the main looper first lets work posted to the main thread land before each
            // check. The 5 ms sleep gives the service's own threads time between polls.
            shadowOf(Looper.getMainLooper()).idle();
            if (check.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try { Thread.sleep(5); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    Notification notification() {
        // Null until a notification with id 1 has been posted.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
    }

    String title() {
        Notification n = notification();
        // Null while nothing is posted, so await can poll this before the service posts.
        return n == null ? null : n.extras.getString(Notification.EXTRA_TITLE);
    }

    MediaSessionCompat session() {
        return service.androidMediaSession.mediaSession;
    }

    int sessionState() {
        return session().getController().getPlaybackState().getState();
    }

    void command(String action) {
        // Every command reuses flags 0 and startId 1.
        service.onStartCommand(new Intent(action), 0, 1);
    }

    /** MediaButtonReceiver hands the key to the service, which passes it to the session's controller. */
    void mediaButton(int keyCode) throws Exception {
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        // This first step is the part the receiver plays: the intent reaches the service's
        // onStartCommand.
        service.onStartCommand(intent, 0, 1);
        // The platform routes the controller's key to the session; Robolectric has no media
        // service, so the test plays that part.
        Method dispatch = MediaSession.class.getDeclaredMethod("dispatchMediaButton",
                MediaSessionManager.RemoteUserInfo.class, Intent.class);
        // dispatchMediaButton is not public, so reflection has to open it.
        dispatch.setAccessible(true);
        // The caller is this app itself (its package, pid and uid).
        dispatch.invoke(session().getMediaSession(),
                new MediaSessionManager.RemoteUserInfo(app.getPackageName(), Process.myPid(), Process.myUid()), intent);
    }

    /** Waits until the notification and the session show the playing state, then checks the action. */
    void awaitPlaying(boolean playing) {
        // The first action offers the opposite of the current state: "Pause" while playing, "Play"
        // while paused.
        String actionTitle = playing ? "Pause" : "Play";
        await(() -> service.trackInfoHolder.playing == playing
                && notification().actions[0].title.toString().equals(actionTitle)
                && sessionState() == (playing ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED));
        // Checked after the wait: the ongoing flag must be set exactly while playing.
        assertEquals(playing, (notification().flags & Notification.FLAG_ONGOING_EVENT) != 0);
    }

    @Test
    public void startPostsTheForegroundNotificationAndActivatesTheSession() {
        // The saved colour starts at 0.0.
        String expected = "Noise Color: " + new GradientColor(0.0).getDescription();
        // Waits for the first "Noise Color: " title before reading the foreground notification.
        await(() -> title() != null && title().startsWith("Noise Color: "));
        Notification n = shadowOf(service).getLastForegroundNotification();
        assertNotNull(n);
        assertEquals("AudioServiceNotification", n.getChannelId());
        assertNotNull(((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotificationChannel("AudioServiceNotification"));
        assertEquals(expected, title());
        assertNotNull(n.getLargeIcon());
        assertTrue(session().isActive());
    }

    @Test
    public void notificationActionsPlayAndPauseAndTheWakeLockFollows() {
        awaitPlaying(false);
        command("com.galratec.noise.PLAY");
        awaitPlaying(true);
        // The same lock object is checked again after pausing, so it must be released, not
        // replaced.
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        command("com.galratec.noise.PAUSE");
        awaitPlaying(false);
        assertFalse(lock.isHeld());
    }

    @Test
    public void mediaButtonsPlayAndPauseThroughTheSession() throws Exception {
        awaitPlaying(false);
        mediaButton(KeyEvent.KEYCODE_MEDIA_PLAY);
        awaitPlaying(true);
        mediaButton(KeyEvent.KEYCODE_MEDIA_PAUSE);
        awaitPlaying(false);
    }

    /** A client as the app registers it, through the binder proxy and the transaction codes. */
    static final class Client {
        final List<String> events = new ArrayList<>();
        ConnectionListener connection;
        final ipc.audioservice.AudioService service;

        Client(IBinder binder) throws Exception {
            // Calls go through the binder proxy and its transaction codes, not straight into the
            // service.
            service = new ipc.audioservice.AudioService.AudioServiceStub.AudioServiceProxy(binder);
            service.registerCallback(new ServiceCallback.AudioServiceListenerStub() {
                @Override public void onPositionChanged(long position) { add("position " + position); }
                @Override public void onStateChanged(int state) { add("state " + state); }
                @Override public void onPlayingChanged(boolean playing) { add("playing " + playing); }
                @Override public void onQuit() { add("quit"); }
                @Override public void onPlaybackEvent(int typeId, int id, String payload) { add("event " + typeId + " " + id); }
            }, new ServiceClient.Stub() {
                @Override public void connect(ConnectionListener listener) { connection = listener; }
            });
            // Blocks until the service calls connect on the ServiceClient.
            await(() -> connection != null);
        }

        /**
         * Callbacks may come in on other threads while the test reads the list, so every access
         * locks the client.
         */
        synchronized void add(String e) { events.add(e); }

        synchronized boolean hasPositionIn(long low, long high) {
            for (String e : events) {
                if (!e.startsWith("position ")) continue;
                // 9 is the length of "position ".
                long p = Long.parseLong(e.substring(9));
                if (p >= low && p <= high) return true;
            }
            return false;
        }

        synchronized boolean has(String prefix) {
            for (String e : events) if (e.startsWith(prefix)) return true;
            return false;
        }
    }

    @Test
    public void quitStopsTheServiceAndTellsEveryClient() throws Exception {
        Client first = new Client(service.onBind(new Intent(app, AudioService.class)));
        Client second = new Client(service.onBind(new Intent(app, AudioService.class)));
        command("com.galratec.noise.QUIT");
        // No await here, so stopping and the quit callbacks must already have happened inside
        // onStartCommand.
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertTrue(first.has("quit"));
        assertTrue(second.has("quit"));
    }

    @Test
    public void boundClientGetsStateAndDrivesThePlayer() throws Exception {
        Client c = new Client(service.onBind(new Intent(app, AudioService.class)));
        c.service.requestSync();
        // With no timer set, a sync reports position -1.
        await(() -> c.has("playing false") && c.has("position -1"));

        c.service.setPlaying(true);
        awaitPlaying(true);
        await(() -> c.has("playing true"));

        // The sleep timer: the remaining time comes back as positions, in whole seconds.
        c.service.seekTo(60000);
        // The range allows up to 10 s of countdown, so a report of 59000 after one tick still
        // passes.
        await(() -> c.hasPositionIn(50000, 60000));

        // A settings change reaches the engine, comes back as an event and retitles the notification.
        c.service.sendPayload(NoiseSettingsSchema.INSTANCE.typeId, NoiseSettingsSchema.ALPHA.id,
                NoiseSettingsSchema.ALPHA.codec.serialize(2.0));
        // The title must follow the new alpha, 2.0, that was just sent.
        String brown = "Noise Color: " + new GradientColor(2.0).getDescription();
        await(() -> brown.equals(title()) && c.has("event " + NoiseSettingsSchema.INSTANCE.typeId));

        c.service.setPlaying(false);
        awaitPlaying(false);
    }

    @Test
    public void theClientsForegroundStateDecidesWhetherThePausedNotificationStays() throws Exception {
        Client c = new Client(service.onBind(new Intent(app, AudioService.class)));
        // A newly bound client counts as in the foreground, so the paused notification starts
        // sticky.
        await(() -> service.notification.sticky);
        assertFalse(shadowOf(service).isForegroundStopped());
        // Once the client says it is in the background, the service leaves the foreground and the
        // paused notification loses FLAG_ONGOING_EVENT.
        c.connection.onConnectionChanged(false);
        await(() -> !service.notification.sticky && shadowOf(service).isForegroundStopped());
        assertEquals(0, notification().flags & Notification.FLAG_ONGOING_EVENT);
        c.connection.onConnectionChanged(true);
        await(() -> service.notification.sticky && !shadowOf(service).isForegroundStopped());
    }

    @Test
    public void destroyStopsTheThreadsDropsTheClientsAndReleasesTheWakeLock() throws Exception {
        new Client(service.onBind(new Intent(app, AudioService.class)));
        command("com.galratec.noise.PLAY");
        awaitPlaying(true);
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        controller.destroy();
        // Set straight after destroy, so tearDown skips a second destroy even when a later
        // assertion fails.
        destroyed = true;
        assertFalse(service.player.audioThread.running);
        assertEquals(0, service.activeConnectionsTracker.callbacks.getRegisteredCallbackCount());
        assertFalse(service.dataTasksHandler.queue.running.get());
        assertFalse(service.mainTasksHandler.running);
        assertFalse(lock.isHeld());
        assertFalse(session().isActive());
        // The running flag being false does not mean the thread has ended, so the test joins it
        // (with a 5 s bound) before checking isAlive.
        service.dataTasksHandler.thread.join(5000);
        assertFalse(service.dataTasksHandler.thread.isAlive());
    }
}
