package com.galratec.musicplayer;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.os.Looper;
import android.view.KeyEvent;

import com.galratec.musicplayer.audioservice.AudioService;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServiceDebugTest {
    @Test
    public void debug() throws Exception {
        AudioService s = Robolectric.buildService(AudioService.class, new Intent(RuntimeEnvironment.getApplication(), AudioService.class)).create().get();
        MediaSession fwk = (MediaSession) s.androidMediaSession.mediaSession.getMediaSession();
        System.out.println("DBG token binder " + fwk.getSessionToken());
        for (Field f : MediaSession.class.getDeclaredFields()) { f.setAccessible(true); System.out.println("DBG field " + f.getName() + " = " + f.get(fwk)); }
        Intent i = new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY));
        try { s.onStartCommand(i, 0, 1); } catch (Throwable t) { t.printStackTrace(System.out); }
        for (int k = 0; k < 50; k++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10); }
        System.out.println("DBG after controller dispatch playing=" + s.trackInfoHolder.playing);
        for (Method m : MediaSession.class.getDeclaredMethods()) if (m.getName().contains("ediaButton")) System.out.println("DBG method " + m);
    }
}
