package com.galratec.musicplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import java.util.concurrent.Callable;

import com.galratec.musicplayer.audioservice.AudioService;

import app.talvitia.ConsentHelperHolder;
import app.talvitia.RequirementChecker;
import consent.ConsentManager;
import consent.ConsentStore;
import consent2.PrivacyPolicyChecker;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/** Starts the app as the host would: the real AudioService created and handed to the activity's bind. */
public final class AppHarness {
    public ServiceController<AudioService> service;
    public ActivityController<MainActivity> activity;

    public static AppHarness start() {
        AppHarness h = new AppHarness();
        Application app = RuntimeEnvironment.getApplication();
        // Each test has its own application: singletons an earlier test left behind are dropped.
        if (ConsentHelperHolder.helper != null && ConsentHelperHolder.helper.appContext != app) {
            newProcess();
        }
        Intent intent = new Intent(app, AudioService.class);
        h.service = Robolectric.buildService(AudioService.class, intent).create();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, AudioService.class), h.service.get().onBind(intent));
        h.activity = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return h;
    }

    /** What a new process starts without: the app's process-wide singletons. */
    public static void newProcess() {
        ConsentHelperHolder.helper = null;
        ConsentManager.instance = null;
        ConsentStore.instance = null;
        PrivacyPolicyChecker.companion.current = null;
    }

    public MainActivity get() {
        return activity.get();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (the service and audio run on other threads). */
    public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            AppHarness.idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }

    /** The consent dialog, if any, is shown once the check settles: dialogs after it are the test's. */
    public void awaitConsentCheck() throws Exception {
        waitFor("consent state", () -> get().env.playerManager.statusTracker.state != RequirementChecker.RequirementState.UNKNOWN);
    }

    public void stop() {
        activity.pause().stop().destroy();
        service.destroy();
        idle();
    }
}
