/*
 * Supplies the c_2 base with what it needs to connect to the client telemetry service: the start
 * action, the interface descriptor, the feature list, the connection arguments and the conversion
 * of a binder into a service proxy. The TelemetryOptions given at construction are stored and only
 * read when the connection Bundle is built.
 */
package telemetry.client;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import apicalls.ConnectionFailureListener;
import apicalls.ConnectionListener;

import feature.ApiFeature;

import java.util.Objects;

import telemetryapi.TelemetryOptions;

import telemetryfeatures.TelemetryFeatures;

/**
 * Android {@link com.google.android.gms.common.internal.c_2 client} class for the IClientTelemetryService AIDL interface.
 */
public final class TelemetryServiceClient extends com.google.android.gms.common.internal.c_2 {

    public final TelemetryOptions config;

    public TelemetryServiceClient(Context context, Looper looper,
               com.google.android.gms.common.internal.b_2 settings, TelemetryOptions config,
               ConnectionListener connectionCallbacks,
               ConnectionFailureListener connectionFailedListener) {
        super(context, looper, 270, settings, connectionCallbacks, connectionFailedListener);
        this.config = config;
    }

    @Override
    public final int g() {
        return 203390000;
    }

    @Override
    public final IInterface o(IBinder iBinder) {
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        // Use the local implementation when the binder lives in this process.
        IInterface local = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        // A local interface that is not a TelemetryServiceProxy is ignored, and the binder is
        // wrapped in a new proxy.
        return local instanceof TelemetryServiceProxy ? (TelemetryServiceProxy) local : new TelemetryServiceProxy(iBinder);
    }

    @Override
    public final String w() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final String v() {
        // Same descriptor string as the one queried in o.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final Bundle s() {
        TelemetryOptions config = this.config;
        // A null config throws NullPointerException here.
        Objects.requireNonNull(config);
        Bundle args = new Bundle();
        String apiName = config.api;
        // The "api" key is added only when config.api is non-null, so with no API name the Bundle
        // is empty.
        if (apiName != null) {
            args.putString("api", apiName);
        }
        return args;
    }

    @Override
    public final ApiFeature[] r() {
        // Returns the shared TelemetryFeatures.ALL array itself, not a copy.
        return TelemetryFeatures.ALL;
    }
}
