// Stand-in for an obfuscated Google Mobile Ads SDK internal: the registry of JS response listeners by request id.
package com.google.android.gms.internal.ads;

import java.util.HashMap;

import e3.qt;

public class p0_2 {
    public final HashMap<String, qt> listeners = new HashMap<>();

    public final void a(String requestId, qt listener) {
        listeners.put(requestId, listener);
    }
}
