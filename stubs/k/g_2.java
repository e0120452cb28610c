// Stand-in for appcompat's SupportMenuInflater under its obfuscated name k.g_2.
package k;

import android.content.Context;
import android.view.MenuInflater;

public class g_2 extends MenuInflater {
    public g_2(Context context) {
        super(context);
    }
}
