// Stand-in for the Play services remote call that logs telemetry.
package calls;

import com.google.android.gms.common.internal.e_2;

public class SendTelemetryCall {

    public SendTelemetryCall(e_2 telemetry) {
    }
}
