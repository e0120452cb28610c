// Stand-in for the Play services TelemetryLoggingClient.
package telemetryapi;

/**
 * Declares no log call, unlike the Play services client.
 */
public interface TelemetryLogger {
}
