// Stand-in for the Play services GmsClient base.
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import apicalls.ConnectionFailureListener;
import apicalls.ConnectionListener;
import feature.ApiFeature;

public abstract class c_2 {
    public final Context context;

    public c_2(Context context, Looper looper, int serviceId, b_2 settings,
               ConnectionListener connectionListener, ConnectionFailureListener failureListener) {
        this.context = context;
    }

    /** Minimum service version. */
    public abstract int g();

    public abstract IInterface o(IBinder binder);

    /** Start action. */
    public abstract String w();

    /** Service descriptor. */
    public abstract String v();

    /** Connection extras. */
    public abstract Bundle s();

    public abstract ApiFeature[] r();
}
