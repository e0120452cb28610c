// Stand-in for the Google Mobile Ads SDK's AdLoader.
package a2;

import android.content.Context;
import android.os.RemoteException;

import e3.dk;
import e3.jn;

import adlogging.AdLog;

public final class d_2 {
    public final Context a;
    public final jn b;
    public final dk c;

    public d_2(Context context, jn loader, dk requestConverter) {
        a = context;
        b = loader;
        c = requestConverter;
    }

    public final void a(e_2 request) {
        try {
            b.a(c.a(a, request.a));
        } catch (RemoteException e) {
            AdLog.error("Failed to load ad.", e);
        }
    }
}
