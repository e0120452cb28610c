// Stand-in for the Play services TelemetryLoggingOptions.
package telemetryapi;

public class TelemetryOptions {
    public final String api;

    public TelemetryOptions(String api) {
        this.api = api;
    }
}
