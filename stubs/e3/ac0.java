// Stand-in for an obfuscated Google Mobile Ads SDK internal: the wrapper laying out an ad view.
package e3;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public final class ac0 {
    public static FrameLayout a(Context context, View view, u11 response) {
        FrameLayout layout = new FrameLayout(context);
        layout.addView(view);
        return layout;
    }
}
