// Stand-in for an obfuscated Google Mobile Ads SDK internal: the loader of the ads a response lists.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

import org.json.JSONObject;

import e3.b21;
import e3.db1;
import e3.u11;

public abstract class p3_2 {
    public Executor b;
    public Counter d;

    public abstract db1 c(b21 request, u11 response, JSONObject item);

    public interface Counter {
        void a(int count);
    }
}
