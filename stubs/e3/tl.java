// Stand-in for an obfuscated Google Mobile Ads SDK internal: the IAppEventListener binder interface.
package e3;

import android.os.IInterface;

public interface tl extends IInterface {
}
