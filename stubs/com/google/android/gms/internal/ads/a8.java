// Stand-in for an obfuscated Google Mobile Ads SDK internal: a future that has already failed.
package com.google.android.gms.internal.ads;

import e3.db1;

public class a8<V> implements db1 {

    public a8(Throwable failure) {
    }
}
