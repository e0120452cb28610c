// Stand-in for the Play services IClientTelemetryService proxy.
package telemetry.client;

import android.os.IBinder;

import internal.BinderProxyBase;

public final class TelemetryServiceProxy extends BinderProxyBase {
    public TelemetryServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.common.internal.service.IClientTelemetryService", 1);
    }
}
