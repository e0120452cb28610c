// Stand-in for the Play services telemetry feature list.
package telemetryfeatures;

import feature.ApiFeature;

public final class TelemetryFeatures {
    public static final ApiFeature LOG_TELEMETRY = new ApiFeature("CLIENT_TELEMETRY", 1L);
    public static final ApiFeature[] ALL = {LOG_TELEMETRY};
}
