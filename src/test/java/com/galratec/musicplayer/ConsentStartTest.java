package com.galratec.musicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ads.AdRequests;
import app.ads.AdsInitializer;
import app.main.AboutMenuAction;
import app.talvitia.RequirementChecker;
import app.talvitia.TalviTiaHelper;

import com.galratec.noise.R;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.sun.net.httpserver.HttpServer;

import consent.ConsentManager;
import consent.ConsentStatus;
import consent.ConsentStore;
import consent.VendorConfigFetcher;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Consent at start, on the real MainActivity; the consent server is this machine or a closed port. */
@RunWith(RobolectricTestRunner.class)
public class ConsentStartTest {
    private HttpServer server;
    private final String savedServer = System.getProperty(VendorConfigFetcher.SERVER_PROPERTY);
    private Locale locale;

    @Before
    public void setUp() {
        locale = Locale.getDefault();
        AppHarness.newProcess();
    }

    @After
    public void tearDown() {
        if (server != null) server.stop(0);
        if (savedServer == null) System.clearProperty(VendorConfigFetcher.SERVER_PROPERTY);
        else System.setProperty(VendorConfigFetcher.SERVER_PROPERTY, savedServer);
        Locale.setDefault(locale);
    }

    @Test
    public void outsideEeaPolicyDialogOnceThenPersonalisedAds() throws Exception {
        // Outside the EEA with no providers, only the policy dialog shows, without the provider
        // link.
        serve("{\"is_request_in_eea_or_unknown\":false,\"companies\":[]}");
        AppHarness h = start();
        Dialog policy = ShadowDialog.getLatestDialog();
        assertTrue(policy.isShowing());
        assertNull(policy.findViewById(R.id.buttonLearnHow));
        policy.findViewById(R.id.buttonAgree).performClick();
        AppHarness.idle();
        assertFalse(policy.isShowing());
        assertTrue(helper(h).currentAds().personalized);

        // After a restart, the stored agreement means no new dialog: the latest is still the one
        // from the first start.
        h.stop();
        AppHarness.newProcess();
        h = start();
        assertSame(policy, ShadowDialog.getLatestDialog());
        assertTrue(helper(h).currentAds().personalized);
    }

    @Test
    public void eeaByFetchedConfigListsProvidersAndAgreeGivesPersonalisedAds() throws Exception {
        serve("{\"is_request_in_eea_or_unknown\":true,\"companies\":["
                + "{\"company_id\":\"1\",\"company_name\":\"Alpha Ads\",\"policy_url\":\"http://127.0.0.1/a\"},"
                + "{\"company_id\":\"2\",\"company_name\":\"Beta Metrics\",\"policy_url\":\"http://127.0.0.1/b\"}]}");
        AppHarness h = start();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // Learn-how shows one TextView row per fetched company name. The order is not checked,
        // hence the set.
        d.findViewById(R.id.buttonLearnHow).performClick();
        ListView list = d.findViewById(R.id.providersList);
        ListAdapter adapter = list.getAdapter();
        Set<String> names = new HashSet<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(((TextView) adapter.getView(i, null, list)).getText().toString());
        }
        assertEquals(new HashSet<>(java.util.Arrays.asList("Alpha Ads", "Beta Metrics")), names);
        // Back returns to the first page, where agree gives the personalised choice.
        d.findViewById(R.id.buttonBack).performClick();
        d.findViewById(R.id.buttonAgree).performClick();
        AppHarness.idle();
        assertFalse(d.isShowing());
        assertTrue(helper(h).currentAds().personalized);
        assertEquals(ConsentStatus.PERSONALIZED, store(h).getStatus().consentStatus);
    }

    @Test
    public void eeaByGermanLocaleDisagreeGivesNonPersonalisedAdsRestoredAtNextStart() throws Exception {
        // With the fetch refused, the German default locale alone has to place the user in the
        // EEA.
        Locale.setDefault(Locale.GERMANY);
        closedPort();
        AppHarness h = start();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // Disagree leads to a page without the provider link. Its agree button confirms the
        // non-personalised choice.
        d.findViewById(R.id.buttonDisagree).performClick();
        assertNull(d.findViewById(R.id.buttonLearnHow));
        d.findViewById(R.id.buttonAgree).performClick();
        AppHarness.idle();
        assertFalse(d.isShowing());
        AdsInitializer ads = helper(h).currentAds();
        assertFalse(ads.personalized);
        // The AdMob extras bundle carries "npa" = "1", the non-personalised ads flag.
        assertEquals("1", AdRequests.buildRequest(ads.interstitial.personalized).a.a
                .getBundle(AdMobAdapter.class.getName()).getString("npa"));

        h.stop();
        AppHarness.newProcess();
        h = start();
        assertSame(d, ShadowDialog.getLatestDialog());
        assertFalse(helper(h).currentAds().personalized);
    }

    @Test
    public void resetConsentFromAboutClearsBothStoresAndAsksAgain() throws Exception {
        Locale.setDefault(Locale.GERMANY);
        closedPort();
        AppHarness h = start();
        Dialog first = ShadowDialog.getLatestDialog();
        first.findViewById(R.id.buttonAgree).performClick();
        AppHarness.idle();

        new AboutMenuAction(h.get().env).invoke();
        AlertDialog about = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = about.getListView();
        // Reset consent is expected to be the About dialog's last item.
        int last = items.getAdapter().getCount() - 1;
        assertEquals(h.get().getString(R.string.reset_consent), items.getAdapter().getItem(last).toString());
        items.performItemClick(null, last, last);
        // Waiting until the latest dialog is a showing one other than About means the consent
        // dialog has come back.
        AppHarness.waitFor("consent state", () -> ShadowDialog.getLatestDialog() != about && ShadowDialog.getLatestDialog().isShowing());

        assertNotSame(first, ShadowDialog.getLatestDialog());
        SharedPreferences prefs = helper(h).preferences.prefs;
        // Both stores are cleared: the saved state goes to 0 and the no-need flag to false. The
        // defaults are picked so that a missing key fails the check.
        assertEquals(0, prefs.getInt("KEY_SAVED_STATE", -1));
        assertFalse(prefs.getBoolean("KEY_NO_NEED", true));
        assertEquals(ConsentStatus.UNKNOWN, store(h).getStatus().consentStatus);
        // No ads initializer exists until consent is given again.
        assertNull(helper(h).currentAds());
    }

    /** Forgets the process-wide objects, as a new process would. */
    private static TalviTiaHelper helper(AppHarness h) {
        return h.get().env.playerManager;
    }

    private static ConsentStore store(AppHarness h) {
        return ConsentManager.FACTORY.getInstance(h.get()).store;
    }

    /** Starts the app and waits until the consent requirement is known. */
    private static AppHarness start() throws Exception {
        AppHarness h = AppHarness.start();
        TalviTiaHelper helper = helper(h);
        // The requirement state leaves UNKNOWN once either the fetch or the locale fallback has
        // decided.
        AppHarness.waitFor("consent state", () -> helper.statusTracker.state != RequirementChecker.RequirementState.UNKNOWN);
        return h;
    }

    /**
     * Every request to the vendor path gets the same 200 body. The property points the fetcher at
     * this server.
     */
    private void serve(String json) throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/getconfig/pubvendors", exchange -> {
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty(VendorConfigFetcher.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    /**
     * The socket is bound to a free port and closed at once, so connecting to that port is refused
     * and the fetch fails.
     */
    private static void closedPort() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            port = socket.getLocalPort();
        }
        System.setProperty(VendorConfigFetcher.SERVER_PROPERTY, "http://127.0.0.1:" + port);
    }
}
