// Stand-in for an obfuscated Google Mobile Ads SDK internal: the layout wrapping an interstitial web view.
package e3;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class in0 extends FrameLayout {
    public in0(Context context, View view, Object listener) {
        super(context);
        addView(view);
    }
}
