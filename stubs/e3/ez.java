// Stand-in for an obfuscated Google Mobile Ads SDK internal: the remote click listener.
package e3;

import android.net.Uri;
import android.os.RemoteException;

import java.util.List;

public interface ez {
    void H(String error) throws RemoteException;

    void E3(List<Uri> uris) throws RemoteException;
}
