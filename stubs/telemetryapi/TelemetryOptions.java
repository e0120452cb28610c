// Stand-in for the Play services TelemetryLoggingOptions.
package telemetryapi;

public class TelemetryOptions {
    public String api;
}
