// Stand-in for the Google Mobile Ads SDK's VideoController.
package com.google.android.gms.ads;

import android.os.IInterface;

public final class c_2 {
    public IInterface remote;

    public void b(IInterface controller) {
        remote = controller;
    }
}
