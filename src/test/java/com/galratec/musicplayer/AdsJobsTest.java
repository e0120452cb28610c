package com.galratec.musicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import adid.ipc.AdvertisingIdProxy;
import app.ads.AdConfig;
import app.ads.AdRequests;
import app.ads.AdsInitializer;
import app.ads.AppOpenAdLoader;
import app.ads.BannerRefresher;
import app.ads.InterstitialManager;
import app.main.AboutMenuAction;
import app.talvitia.RequirementChecker;
import app.talvitia.TalviTiaHelper;

import com.galratec.noise.R;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.d0_2;

import consent.VendorConfigFetcher;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystem;

/** Ads through the SDK stand-in, on the real MainActivity once consent has created the ads. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"app.ads", "com.galratec.musicplayer.MainActivity"}) // their clock follows the looper's
public class AdsJobsTest {
    // Saved so tearDown can restore the property closedPort overwrites.
    private final String savedServer = System.getProperty(VendorConfigFetcher.SERVER_PROPERTY);
    private Locale locale;

    @Before
    public void setUp() {
        // Saved because startWithConsent changes the default locale.
        locale = Locale.getDefault();
        // The app's clock starts at the real time; the looper moves it on.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // Each test begins as a new process of the app.
        AppHarness.newProcess();
        d0_2.h = null;
        // Last show 61 s ago, just over the minute, so the first interstitial may show at once.
        AdRequests.lastShowTime = ShadowSystem.currentTimeMillis() - 61000;
        // Some tests turn ads off; each starts with them on.
        AdConfig.enabled = true;
    }

    @After
    public void tearDown() {
        if (savedServer == null) System.clearProperty(VendorConfigFetcher.SERVER_PROPERTY);
        else System.setProperty(VendorConfigFetcher.SERVER_PROPERTY, savedServer);
        Locale.setDefault(locale);
        // Restored here too, since noInterstitialAtStartWhenAdsAreOff turns it off.
        AdConfig.enabled = true;
    }

    @Test
    public void initOnceAndOnlyNonPersonalisedRequestsCarryNpa() throws Exception {
        // false: consent refused inside the EEA, so every request is non-personalised.
        AppHarness h = startWithConsent(false);
        AdsInitializer ads = ads(h);
        // This start logs the init line exactly once.
        assertEquals(1, initLogs());
        d0_2.RemoteSettings sdk = d0_2.a().c;
        assertTrue(d0_2.a().e);
        for (boolean personalized : new boolean[] {ads.interstitial.personalized, ads.appOpenLoader.personalized,
                ads.nativeLoader.personalized}) {
            // Each ad kind was built non-personalised, so each request carries npa "1".
            assertEquals("1", npaExtras(personalized).getString("npa"));
        }
        // Personalised consent puts no extras in a request.
        assertNull(npaExtras(true));

        // A later initializer (the next process start) is told at once, without a second init.
        h.stop();
        AppHarness.newProcess();
        AppHarness next = AppHarness.start();
        AppHarness.waitFor("ads of the next start", () -> ads(next) != null);
        // A new process builds a new initializer object.
        assertNotSame(ads, ads(next));
        // Both starts log the line, yet the same settings object shows the SDK was not set up
        // again.
        assertEquals(2, initLogs());
        assertSame(sdk, d0_2.a().c);
    }

    @Test
    public void interstitialAtMostOncePerMinuteAcrossStartPauseAndBack() throws Exception {
        AppHarness h = startWithConsent(true);
        InterstitialManager interstitial = ads(h).interstitial;

        // Start: preloaded, then shown from the review callback, and the next one loaded.
        long before = AdRequests.lastShowTime;
        // Pause, stop, restart and resume count as a start for the interstitial.
        restart(h);
        assertTrue(AdRequests.lastShowTime > before);
        // The ad loaded after the one shown at start.
        j2.a_2 next = interstitial.ad;
        assertNotNull(next);
        assertFalse(next.shown);

        // Back within the minute: nothing shown.
        h.get().onBackPressed();
        AppHarness.idle();
        assertFalse(next.shown);

        // Back after a minute: shown, and once dismissed the next is loaded.
        idleFor(61);
        // 61 s have passed since the start show, beyond the minute.
        h.get().onBackPressed();
        AppHarness.idle();
        assertTrue(next.shown);
        j2.a_2 afterBack = interstitial.ad;
        assertNotNull(afterBack);
        assertNotSame(next, afterBack);

        // Pause after another minute: shown.
        idleFor(61);
        ImageView play = h.get().findViewById(R.id.mainButtonPlay);
        // The first click plays; waiting for the pause icon makes the second click a pause.
        play.performClick();
        AppHarness.waitFor("pause icon", () -> shadowOf(play.getDrawable()).getCreatedFromResId() == R.drawable.pause_circle);
        play.performClick();
        AppHarness.idle();
        // The pause shows afterBack, a minute after the show on Back.
        assertTrue(afterBack.shown);
        assertNotNull(interstitial.ad);
    }

    @Test
    public void noInterstitialAtStartWhenAdsAreOff() throws Exception {
        AppHarness h = startWithConsent(true);
        // Switched off after consent, so ads exist but the start shows nothing.
        AdConfig.enabled = false;
        long before = AdRequests.lastShowTime;
        restart(h);
        assertEquals(before, AdRequests.lastShowTime);
        // The preloaded interstitial stays unshown.
        assertFalse(ads(h).interstitial.ad.shown);
    }

    @Test
    public void drawerNativeAdShownRefreshedPausedAndDestroyed() throws Exception {
        AppHarness h = startWithConsent(true);
        BannerRefresher refresher = h.get().rootViewPresenter.navPresenter.nativeAd;
        DrawerLayout drawer = h.get().findViewById(R.id.mainActivityRoot);
        FrameLayout frame = h.get().findViewById(R.id.nativeAdViewSideBar);

        // false opens without animation, so the drawer is open at once.
        drawer.openDrawer(GravityCompat.START, false);
        // One second lets the first native ad load and attach.
        idleFor(1);
        assertEquals(1, frame.getChildCount());
        n2.b_2 first = refresher.presenter.a;
        assertNotNull(first);
        // 31 s in: refresh not due, the same ad stays.
        idleFor(30);
        assertSame(first, refresher.presenter.a);
        // 121 s in all: a new ad replaced the first, which was destroyed.
        idleFor(90);
        n2.b_2 second = refresher.presenter.a;
        assertNotSame(first, second);
        assertTrue(first.destroyed);

        drawer.closeDrawer(GravityCompat.START, false);
        // With the drawer closed nothing refreshes, even after 120 s.
        idleFor(120);
        assertSame(second, refresher.presenter.a);

        drawer.openDrawer(GravityCompat.START, false);
        // Reopening loads a new ad at once.
        idleFor(1);
        n2.b_2 third = refresher.presenter.a;
        assertNotSame(second, third);
        h.activity.pause().stop();
        // A stopped activity gets no refresh.
        idleFor(120);
        assertSame(third, refresher.presenter.a);

        h.activity.restart().resume();
        // Resuming brings a new ad within 16 s.
        idleFor(16);
        n2.b_2 fourth = refresher.presenter.a;
        assertNotSame(third, fourth);

        h.activity.pause().stop().destroy();
        // Destroying the activity destroys the shown ad.
        assertTrue(fourth.destroyed);
    }

    @Test
    public void panelNativeAdShownWhenExpanded() throws Exception {
        AppHarness h = startWithConsent(true);
        BannerRefresher refresher = (BannerRefresher) h.get().rootViewPresenter.expandedViewPresenter.adHolder.content;
        // Clicking settings should expand the panel and so put its ad into nativeAdViewPanel.
        h.get().findViewById(R.id.buttonMainSettings).performClick();
        idleFor(1);
        FrameLayout frame = h.get().findViewById(R.id.nativeAdViewPanel);
        assertEquals(1, frame.getChildCount());
        assertNotNull(refresher.presenter.a);
    }

    @Test
    public void nativeAdsDestroyedWhenConsentIsReset() throws Exception {
        AppHarness h = startWithConsent(false);
        BannerRefresher side = h.get().rootViewPresenter.navPresenter.nativeAd;
        BannerRefresher panel = (BannerRefresher) h.get().rootViewPresenter.expandedViewPresenter.adHolder.content;
        DrawerLayout drawer = h.get().findViewById(R.id.mainActivityRoot);
        drawer.openDrawer(GravityCompat.START, false);
        idleFor(1);
        n2.b_2 shown = side.presenter.a;
        assertNotNull(shown);

        // The last item of the about dialog's list resets consent.
        new AboutMenuAction(h.get().env).invoke();
        AlertDialog about = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = about.getListView();
        int last = items.getAdapter().getCount() - 1;
        items.performItemClick(null, last, last);
        AppHarness.idle();
        assertTrue(side.destroyed && panel.destroyed);
        assertTrue(shown.destroyed);
    }

    @Test
    public void appOpenAdLoadedOnceInTheScreenOrientation() throws Exception {
        AppHarness h = startWithConsent(true);
        AppOpenAdLoader loader = ads(h).appOpenLoader;
        restart(h);
        // restart loads the app open ad for the current orientation.
        c2.a_2 held = loader.appOpenAd;
        assertNotNull(held);
        assertTrue(loader.portrait);
        restart(h);
        // A second start in the same orientation keeps the held ad.
        assertSame(held, loader.appOpenAd);

        // In landscape the held portrait ad no longer fits, so load replaces it.
        RuntimeEnvironment.setQualifiers("+land");
        loader.load();
        AppHarness.idle();
        assertNotSame(held, loader.appOpenAd);
        assertFalse(loader.portrait);

        loader.appOpenAd = null;
        // While a load is marked in progress, load fetches nothing.
        loader.loading = true;
        loader.load();
        AppHarness.idle();
        assertNull(loader.appOpenAd);
    }

    /** Starts the app and answers consent: agree outside the EEA (personalised), disagree inside. */
    private static AppHarness startWithConsent(boolean personalised) throws Exception {
        // The default locale places the user: US outside the EEA, GERMANY inside.
        Locale.setDefault(personalised ? Locale.US : Locale.GERMANY);
        // Vendor config fetches go to a port nothing listens on, so they fail at once.
        closedPort();
        AppHarness h = AppHarness.start();
        // Waits until the requirement check leaves UNKNOWN and its dialog is up.
        AppHarness.waitFor("consent state", () -> helper(h).statusTracker.state != RequirementChecker.RequirementState.UNKNOWN);
        Dialog d = ShadowDialog.getLatestDialog();
        if (!personalised) {
            // In the EEA disagree is clicked before agree.
            d.findViewById(R.id.buttonDisagree).performClick();
        }
        d.findViewById(R.id.buttonAgree).performClick();
        AppHarness.idle();
        assertNotNull(ads(h));
        return h;
    }

    // Stops and restarts without destroying, so the activity object stays the same.
    private static void restart(AppHarness h) {
        h.activity.pause().stop();
        h.activity.restart().resume();
        AppHarness.idle();
    }

    private static void idleFor(int seconds) {
        // Moves the main looper's clock on, running every task due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static Bundle npaExtras(boolean personalized) {
        // Null when the request holds no extras bundle for the adapter.
        return AdRequests.buildRequest(personalized).a.a.getBundle(AdMobAdapter.class.getName());
    }

    private static int initLogs() {
        int n = 0;
        // Counts only the AdHelper tag's "Ads initialized" lines, whatever else it logs.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdHelper")) {
            if (item.msg.equals("Ads initialized")) n++;
        }
        return n;
    }

    private static TalviTiaHelper helper(AppHarness h) {
        return h.get().env.playerManager;
    }

    private static AdsInitializer ads(AppHarness h) {
        return helper(h).currentAds();
    }

    private static void closedPort() throws Exception {
        int port;
        // Port 0 lets the system pick a free port; the socket closes at the end of the try, so
        // nothing listens there.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            port = socket.getLocalPort();
        }
        System.setProperty(VendorConfigFetcher.SERVER_PROPERTY, "http://127.0.0.1:" + port);
    }

    @Test
    public void limitAdTrackingRequestCarriesTheGivenFlag() throws Exception {
        List<Integer> sent = new ArrayList<>();
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // The transaction fails unless the proxy writes the advertising id service's
                // interface token.
                data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                // Records the int flag the proxy sends.
                sent.add(data.readInt());
                reply.writeNoException();
                // Replies 1, which the proxy reports as true.
                reply.writeInt(1);
                return true;
            }
        };
        AdvertisingIdProxy proxy = new AdvertisingIdProxy(service);
        assertTrue(proxy.setLimitAdTracking(false));
        proxy.setLimitAdTracking(true);
        // false is sent as 0 and true as 1, in call order.
        assertEquals(Arrays.asList(0, 1), sent);
    }
}
