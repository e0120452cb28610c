/*
 * Exposes a single operation, sending a telemetry record, through the ApiClient base, using the
 * API spec that the static block builds once.
 */
package telemetry.client;

import android.content.Context;

import apicalls.ApiTaskCall;

import calls.SendTelemetryCall;

import com.google.android.gms.common.internal.e_2;

import feature.ApiFeature;

import gmsapi.ApiClient;
import gmsapi.ApiSpec;

import tasks.PendingTask;

import telemetryapi.TelemetryLogger;
import telemetryapi.TelemetryOptions;

import telemetryfeatures.TelemetryFeatures;

/**
 * Android {@link ApiClient client} class for the IClientTelemetryService AIDL interface.
 */
public final class TelemetryClient extends ApiClient<TelemetryOptions> implements TelemetryLogger {

    public static final ApiSpec<TelemetryOptions> API;

    static {
        // The spec pairs the name "ClientTelemetry.API" with a new key and a
        // TelemetryClientBuilder, and every TelemetryClient passes this same spec to the base
        // constructor.
        ApiSpec.Key clientKey = new ApiSpec.Key<>();
        TelemetryClientBuilder clientBuilder = new TelemetryClientBuilder();
        API = new ApiSpec<>("ClientTelemetry.API", clientBuilder, clientKey);
    }

    public TelemetryClient(Context context, TelemetryOptions config) {
        super(context, API, config, ApiClient.CallSettings.DEFAULT);
    }

    public final PendingTask<Void> sendTelemetry(e_2 telemetry) {
        ApiTaskCall.Builder builder = new ApiTaskCall.Builder();
        // The call declares LOG_TELEMETRY as its needed feature and turns off auto-resolving of
        // missing features. The SendTelemetryCall carries the record, and the task from execute is
        // returned to the caller.
        builder.features = new ApiFeature[]{TelemetryFeatures.LOG_TELEMETRY};
        builder.autoResolveMissingFeatures = false;
        builder.remoteCall = new SendTelemetryCall(telemetry);
        return execute(2, builder.build());
    }

}
