package com.galratec.musicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.drawerlayout.widget.DrawerLayout;

import com.galratec.noise.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.main.GradientColor;
import presenter.ExpandedViewPresenter;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private AppHarness app;
    private MainActivity activity;

    @Before
    public void setUp() {
        app = AppHarness.start();
        activity = app.get();
    }

    @After
    public void tearDown() {
        if (app != null) {
            app.stop();
        }
    }

    private SharedPreferences noisePrefs() {
        // The noise settings live in a preferences file named after the package plus this suffix.
        return activity.getSharedPreferences(activity.getPackageName() + ".AudioService.NoiseEffect", Context.MODE_PRIVATE);
    }

    private double savedDouble(String key) {
        // Doubles are saved as raw long bits. A missing key reads as -99, which no checked value
        // equals.
        return Double.longBitsToDouble(noisePrefs().getLong(key, Double.doubleToRawLongBits(-99)));
    }

    private boolean servicePlaying() {
        return app.service.get().player.playerListener.playing;
    }

    /** Draws frames while the clock moves on, so the drawer's slide animation runs to its end. */
    private void runAnimations() {
        // 20 steps of 50 ms move the clock 1 s, drawing a frame after each so the drawer animation
        // advances.
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            decor.draw(new Canvas(bitmap));
        }
    }

    /**
     * Tapping the centre sends a down event and an up event 10 ms apart, both at the same point.
     */
    private static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        float y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void mainScreenOpensWithItsViewsAndTheServiceBound() throws Exception {
        int[] ids = {R.id.mainActivityRoot, R.id.mainContentLayout, R.id.navView, R.id.layoutItems,
                R.id.nativeAdViewSideBar, R.id.buttonMainSettings, R.id.buttonMainMore, R.id.buttonMainNoiseType,
                R.id.mainButtonPlay, R.id.mainTopRow, R.id.buttonMainTimer, R.id.buttonMainTimerDiscard};
        for (int id : ids) {
            // The resource entry name is the failure message, so a missing view is named.
            assertNotNull(activity.getResources().getResourceEntryName(id), activity.findViewById(id));
        }
        AppHarness.waitFor("service bound", () -> activity.env.playbackHost.service != null);
        assertEquals(View.GONE, activity.findViewById(R.id.settingsPanel).getVisibility());
    }

    @Test
    public void playButtonPlaysAndPausesAndItsIconFollowsTheService() throws Exception {
        AppCompatImageButton play = activity.findViewById(R.id.mainButtonPlay);
        // The icon is checked by the drawable resource it was created from.
        assertEquals(R.drawable.play_circle, shadowOf(play.getDrawable()).getCreatedFromResId());
        play.performClick();
        AppHarness.waitFor("playing", () -> servicePlaying()
                && shadowOf(play.getDrawable()).getCreatedFromResId() == R.drawable.pause_circle);
        play.performClick();
        AppHarness.waitFor("paused", () -> !servicePlaying()
                && shadowOf(play.getDrawable()).getCreatedFromResId() == R.drawable.play_circle);
    }

    @Test
    public void noiseColorButtonMovesToTheNextColor() throws Exception {
        AppHarness.waitFor("service bound", () -> activity.env.playbackHost.service != null);
        MaterialButton button = activity.findViewById(R.id.buttonMainNoiseType);
        Slider colorSlider = activity.findViewById(R.id.settingsPanelEffects).findViewById(R.id.valueSlider);
        // The colour slider starts at 0, White.
        assertEquals(0f, colorSlider.getValue(), 0f);
        button.performClick();
        AppHarness.idle();
        // White (0) is followed by Pink (1).
        TextView snackbarText = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Noise Color: Pink", snackbarText.getText().toString());
        assertEquals(1f, colorSlider.getValue(), 0f);
        ColorStateList tint = button.getBackgroundTintList();
        // The button tint follows the new colour value, 1.0.
        assertEquals(new GradientColor(1.0).getBlendedColor(), tint.getDefaultColor());
        AppHarness.waitFor("alpha saved", () -> savedDouble("alpha") == 1.0);
    }

    @Test
    public void settingsPanelOpensChangesTheGeneratorAndBackClosesIt() throws Exception {
        AppHarness.waitFor("service bound", () -> activity.env.playbackHost.service != null);
        ExpandedViewPresenter panel = activity.rootViewPresenter.expandedViewPresenter;
        // The consent check finishes before the latest dialog is noted. Otherwise a consent dialog
        // appearing later would break the final assertSame.
        app.awaitConsentCheck();
        Dialog shownBefore = ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.buttonMainSettings).performClick();
        assertTrue(panel.expanded);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.settingsPanel).getVisibility());

        View effects = activity.findViewById(R.id.settingsPanelEffects);
        // The fourth colour preset is Pink (1.0).
        effects.findViewById(R.id.buttonValue4).performClick();
        AppHarness.waitFor("alpha saved", () -> savedDouble("alpha") == 1.0);

        // The volume slider is the effects panel's second child.
        Slider volume = (Slider) ((android.view.ViewGroup) effects).getChildAt(1);
        // Letting the looper run gives the slider a laid-out width, so a centre tap lands at about
        // 0.5.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(volume.getWidth() > 0);
        tap(volume);
        assertEquals(0.5f, volume.getValue(), 0.05f);
        // The saved volume must match the slider value to within 1e-6.
        AppHarness.waitFor("volume saved", () -> Math.abs(savedDouble("volume") - volume.getValue()) < 1e-6);

        CheckBox natural = effects.findViewById(R.id.checkboxEnabled);
        boolean before = natural.isChecked();
        natural.performClick();
        // The default is the old value, so only a saved flip passes.
        AppHarness.waitFor("natural saved", () -> noisePrefs().getBoolean("natural", before) == !before);

        activity.onBackPressed();
        assertFalse(panel.expanded);
        assertEquals(View.GONE, activity.findViewById(R.id.settingsPanel).getVisibility());
        assertSame(shownBefore, ShadowDialog.getLatestDialog());
    }

    private void pickTimer(int hours, int minutes, int seconds) {
        activity.findViewById(R.id.buttonMainTimer).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.numberPickerMinutes)).setValue(hours);
        ((NumberPicker) dialog.findViewById(R.id.numberPickerSeconds)).setValue(minutes);
        ((NumberPicker) dialog.findViewById(R.id.numberPickerMilliseconds)).setValue(seconds);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void timerIsSetShownAndDiscarded() throws Exception {
        AppHarness.waitFor("service bound", () -> activity.env.playbackHost.service != null);
        MaterialButton timer = activity.findViewById(R.id.buttonMainTimer);
        View discard = activity.findViewById(R.id.buttonMainTimerDiscard);
        pickTimer(0, 1, 30);
        AppHarness.waitFor("timer shown", () -> "1:30".contentEquals(timer.getText()));
        assertEquals(View.VISIBLE, discard.getVisibility());

        discard.performClick();
        // A timerMillis of -1 means no timer is set.
        AppHarness.waitFor("timer cleared", () -> activity.rootViewPresenter.timerView.timerMillis == -1L
                && discard.getVisibility() == View.GONE);
        assertEquals("", timer.getText().toString());
        // A cleared timer button shrinks to 48 dp. At density 2.0 that is 96 px.
        assertEquals(Math.round(48 * activity.getResources().getDisplayMetrics().density),
                timer.getLayoutParams().width);

        // Hours show from one hour up.
        pickTimer(1, 2, 3);
        AppHarness.waitFor("hours shown", () -> "1:02:03".contentEquals(timer.getText()));
        // Zero means no timer.
        pickTimer(0, 0, 0);
        AppHarness.waitFor("zero clears", () -> activity.rootViewPresenter.timerView.timerMillis == -1L
                && discard.getVisibility() == View.GONE);
    }

    @Test
    public void backClosesTheDrawerThenAsksBeforeExiting() throws Exception {
        DrawerLayout drawer = activity.findViewById(R.id.mainActivityRoot);
        app.awaitConsentCheck();
        Dialog shownBefore = ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.buttonMainMore).performClick();
        runAnimations();
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        activity.onBackPressed();
        runAnimations();
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        // Closing the drawer with back must open no dialog.
        assertSame(shownBefore, ShadowDialog.getLatestDialog());

        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.do_you_want_to_exit),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Declining the exit question keeps the activity running. The next back asks again.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppHarness.idle();
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHarness.idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void destroyReleasesTheSideBarAndPanelAds() {
        // Stopping the app must destroy the side-bar native ad and the panel banner.
        app.stop();
        assertTrue(activity.rootViewPresenter.navPresenter.nativeAd.destroyed);
        assertTrue(((app.ads.BannerRefresher) activity.rootViewPresenter.expandedViewPresenter.adHolder.content).destroyed);
        // Clearing app keeps tearDown from stopping it a second time.
        app = null;
    }
}
