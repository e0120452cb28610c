// Stand-in for an obfuscated Google Mobile Ads SDK internal: the IAppEventListener proxy.
package e3;

import android.os.IBinder;

import internal.BinderProxyBase;

public class sl extends BinderProxyBase implements tl {
    public sl(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IAppEventListener", 1);
    }
}
