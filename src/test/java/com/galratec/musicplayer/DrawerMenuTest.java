package com.galratec.musicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;

import app.main.ItemParser;
import app.main.LicenseItem;
import app.talvitia.ConsentHelperHolder;
import app.talvitia.RequirementChecker;
import app.talvitia.TalviTiaHelper;

import com.galratec.noise.R;

import consent.VendorConfigFetcher;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The side drawer's rows, the About dialog and the licences dialogs, on the real MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class DrawerMenuTest {
    private final String savedServer = System.getProperty(VendorConfigFetcher.SERVER_PROPERTY);
    private AppHarness app;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // The consent fetch goes to a closed loopback port; a fresh consent helper per test.
        System.setProperty(VendorConfigFetcher.SERVER_PROPERTY, "http://127.0.0.1:1");
        ConsentHelperHolder.helper = null;
        app = AppHarness.start();
        activity = app.get();
        TalviTiaHelper helper = activity.env.playerManager;
        AppHarness.waitFor("consent state", () -> helper.statusTracker.state != RequirementChecker.RequirementState.UNKNOWN);
    }

    @After
    public void tearDown() {
        if (app != null) app.stop();
        if (savedServer == null) System.clearProperty(VendorConfigFetcher.SERVER_PROPERTY);
        else System.setProperty(VendorConfigFetcher.SERVER_PROPERTY, savedServer);
    }

    /**
     * Rows without a menuItemText view are skipped. A missing label fails the test rather than
     * returning null.
     */
    private View row(String label) {
        LinearLayout items = activity.findViewById(R.id.layoutItems);
        for (int i = 0; i < items.getChildCount(); i++) {
            TextView text = items.getChildAt(i).findViewById(R.id.menuItemText);
            if (text != null && text.getText().toString().equals(label)) return items.getChildAt(i);
        }
        throw new AssertionError("no row " + label);
    }

    private void clickRow(int label) {
        row(activity.getString(label)).performClick();
        AppHarness.idle();
    }

    private static List<String> items(AlertDialog dialog) {
        ListAdapter adapter = dialog.getListView().getAdapter();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) labels.add(adapter.getItem(i).toString());
        return labels;
    }

    /**
     * The label must be in the list. The latest dialog is returned, which is the same dialog if
     * the click opened none.
     */
    private static AlertDialog pick(AlertDialog dialog, String label) {
        int i = items(dialog).indexOf(label);
        assertTrue(label, i >= 0);
        dialog.getListView().performItemClick(null, i, i);
        AppHarness.idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private AlertDialog about() {
        clickRow(R.string.about);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private Intent nextStarted() throws Exception {
        Intent[] started = new Intent[1];
        // The assignment inside the condition keeps the intent that ended the wait.
        AppHarness.waitFor("an activity start", () -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    private String text(View dialogView, int id) {
        return ((TextView) dialogView.findViewById(id)).getText().toString();
    }

    @Test
    public void drawerShowsShareRateAboutAndARowClosesTheDrawerAndRunsItsAction() {
        LinearLayout items = activity.findViewById(R.id.layoutItems);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < items.getChildCount(); i++) {
            TextView text = items.getChildAt(i).findViewById(R.id.menuItemText);
            // Only visible rows count. The remove-ads row exists but is GONE, as the next assert
            // checks.
            if (text != null && items.getChildAt(i).getVisibility() == View.VISIBLE) shown.add(text.getText().toString());
        }
        assertEquals(Arrays.asList("Share", "Rate", "About"), shown);
        assertEquals(View.GONE, row(activity.getString(R.string.remove_ads)).getVisibility());

        DrawerLayout drawer = activity.findViewById(R.id.mainActivityRoot);
        drawer.openDrawer(Gravity.START, false);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        // Opening About from the drawer must also start closing the drawer.
        AlertDialog about = about();
        // Robolectric draws no frames: let the close animation's time pass and run the scroll step a draw would.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        AppHarness.idle();
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertTrue(about.isShowing());
    }

    @Test
    public void shareStartsAChooserAroundATextNamingTheApp() throws Exception {
        clickRow(R.string.share);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(activity.getString(R.string.app_name)));
    }

    @Test
    public void rateOpensTheStorePageOfTheApp() throws Exception {
        clickRow(R.string.rate);
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("market://details?id=com.galratec.noise"), view.getData());
    }

    @Test
    public void aboutOpensTheDeveloperPageAndThePrivacyPolicy() throws Exception {
        AlertDialog about = about();
        assertEquals(Arrays.asList("Developer page", "Privacy policy", "Licenses"), items(about));
        pick(about, "Developer page");
        Intent page = nextStarted();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("http://developer.example", page.getDataString());

        pick(about(), "Privacy policy");
        Intent policy = nextStarted();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("http://policy-host.example/providers_interface/privacy_policy/?android_app_id=com.galratec.noise",
                policy.getDataString());
    }

    @Test
    public void licencesListEveryLibraryAndDetailShowsItsLicenceThenOkReturnsToTheList() throws Exception {
        JSONArray libraries;
        // The "\A" delimiter makes the whole asset one token, so next() returns the full JSON
        // text.
        try (Scanner in = new Scanner(activity.getAssets().open("licenses/index.json"), "UTF-8")) {
            libraries = new JSONObject(in.useDelimiter("\\A").next()).getJSONArray("libraries");
        }
        List<String> names = new ArrayList<>();
        // The dialog must list the libraries by their "n" names in the file's order.
        for (int i = 0; i < libraries.length(); i++) names.add(libraries.getJSONObject(i).getString("n"));

        AlertDialog list = pick(about(), "Licenses");
        assertEquals(names, items(list));

        AlertDialog detail = pick(list, "AndroidX AppCompat");
        View v = detail.getWindow().getDecorView();
        assertEquals("Name:\nAndroidX AppCompat", text(v, R.id.licenseName));
        assertEquals("Website:\nhttps://developer.android.com/jetpack/androidx", text(v, R.id.licenseWebsite));
        assertEquals("Developers:\nThe Android Open Source Project - https://source.android.com", text(v, R.id.licenseDevelopers));
        assertEquals("License Name:\nApache License, Version 2.0", text(v, R.id.licenseNameOfLicense));
        assertTrue(text(v, R.id.licenseText).startsWith("License:\nCopyright (C) The Android Open Source Project\n\n"));
        assertTrue(text(v, R.id.licenseText).contains("TERMS AND CONDITIONS FOR USE, REPRODUCTION, AND DISTRIBUTION"));

        // The negative button closes the detail and brings back the list dialog, which must show
        // the same items again.
        detail.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppHarness.idle();
        assertFalse(detail.isShowing());
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        assertEquals(names, items(again));

        View ads = pick(again, "Google Mobile Ads SDK").getWindow().getDecorView();
        assertEquals("License Name:\nAndroid Software Development Kit License", text(ads, R.id.licenseNameOfLicense));
        // For this library the licence text is a URL, not a full body.
        assertEquals("License:\nhttps://developer.android.com/studio/terms.html", text(ads, R.id.licenseText));
    }

    @Test
    public void libraryEntryWithoutOptionalKeysLeavesThemNull() throws Exception {
        // Licence index 0 picks the first name in the list, "MIT". The entry has only the required
        // "n" and "l" keys.
        ItemParser parser = new ItemParser(Collections.singletonList("MIT"), Collections.emptyList(), Collections.emptyList());
        LicenseItem bare = parser.invoke(new JSONObject("{\"n\":\"Bare\",\"l\":0}"));
        assertEquals("MIT License", bare.license.getName());
        assertNull(bare.website);
        assertNull(bare.info);
        assertNull(bare.copyright);
        assertNull(bare.developers);
    }
}
