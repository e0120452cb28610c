// Stand-in for the Play services client builder of the telemetry API.
package telemetry.client;

public final class TelemetryClientBuilder {
}
