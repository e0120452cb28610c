package com.galratec.musicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import consent.ConsentManager;
import consent.ConsentState;
import consent.ConsentStatus;
import consent.ConsentStore;
import consent.ProviderItem;
import consent.ResponseCallback;
import consent.VendorConfigFetcher;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConsentRulesTest {
    private HttpServer server;
    /**
     * Read once per test instance, before any test sets the property, so tearDown can put back
     * whatever was there before.
     */
    private final String savedServer = System.getProperty(VendorConfigFetcher.SERVER_PROPERTY);

    @After
    public void tearDown() {
        if (server != null) server.stop(0);
        // The property is cleared when it was unset before, because setting it to null would
        // throw.
        if (savedServer == null) System.clearProperty(VendorConfigFetcher.SERVER_PROPERTY);
        else System.setProperty(VendorConfigFetcher.SERVER_PROPERTY, savedServer);
    }

    /**
     * A stored choice survives a response with no new providers, and a response outside the EEA.
     * It is reset to UNKNOWN only when an EEA response lists a provider missing from the stored
     * list.
     */
    @Test
    public void newProvidersUndoAStoredChoiceOnlyInTheEea() throws Exception {
        // Dropping both singletons makes getInstance build a fresh manager and store, so no other
        // test's state leaks in.
        ConsentManager.instance = null;
        ConsentStore.instance = null;
        ConsentManager manager = ConsentManager.FACTORY.getInstance(RuntimeEnvironment.getApplication());
        ProviderItem known = new ProviderItem("1", "Alpha Ads", "http://127.0.0.1/a");
        // The stored state has already seen provider "1" and chose PERSONALIZED.
        manager.store.saveStatus(new ConsentState(Collections.singletonList(known), true,
                Collections.singletonList(known), ConsentStatus.PERSONALIZED));
        String two = "\"companies\":[{\"company_id\":\"1\"},{\"company_id\":\"2\"}]}";

        ConsentManager.applyResponse(manager, "{\"is_request_in_eea_or_unknown\":true,\"companies\":[{\"company_id\":\"1\"}]}");
        assertEquals(ConsentStatus.PERSONALIZED, manager.store.getStatus().consentStatus);
        // Provider "2" is new here, but outside the EEA that does not reopen the choice.
        ConsentManager.applyResponse(manager, "{\"is_request_in_eea_or_unknown\":false," + two);
        assertEquals(ConsentStatus.PERSONALIZED, manager.store.getStatus().consentStatus);
        ConsentManager.applyResponse(manager, "{\"is_request_in_eea_or_unknown\":true," + two);
        assertEquals(ConsentStatus.UNKNOWN, manager.store.getStatus().consentStatus);
    }

    @Test
    public void fetcherReportsAnErrorStatusAsFailure() throws Exception {
        // Port 0 lets the system pick a free loopback port.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/getconfig/pubvendors", exchange -> {
            // A length of -1 sends a 500 with no body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        System.setProperty(VendorConfigFetcher.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        // Slot 0 holds the body and slot 1 the error. An array is used because the anonymous
        // callback can only write to captured final variables.
        final Object[] result = new Object[2];
        new VendorConfigFetcher("pub-0000000000000000", new ResponseCallback() {
            @Override
            public void onSuccess(String body) {
                result[0] = body;
            }

            @Override
            public void onError(Throwable error) {
                result[1] = error;
            }
        }).run();
        assertNull(result[0]);
        assertTrue(result[1] instanceof IOException);
    }
}
