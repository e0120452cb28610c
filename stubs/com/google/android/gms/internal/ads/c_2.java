// Stand-in for the Play services Preconditions as the ads SDK holds it.
package com.google.android.gms.internal.ads;

public final class c_2 {
    public static void c(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
