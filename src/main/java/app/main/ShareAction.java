/*
 * Menu action that opens the system share sheet with a plain-text message about the app.
 */
package app.main;

import android.app.Activity;
import android.content.Intent;

import com.galratec.noise.R;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ShareAction extends Lambda implements Function0 {
    public final MainController env;

    public ShareAction(MainController arg) {
        super(0);
        this.env = arg;
    }

    @Override
    public Object invoke() {
        Activity context = this.env.activity;
        Intrinsics.checkNotNullParameter(context, "activity");
        String appname = context.getString(R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(appname, "activity.getString(R.string.app_name)");
        // For an app name A, the chooser title is "Share A" and the shared text is "Check out A "
        // followed by the website address.
        String title = "Share " + appname;
        String website = "http://developer.example/apps/music-speed-changer";
        Intrinsics.checkNotNullParameter(context, "context");

        String text = "Check out " + appname + " " + website;
        // A plain-text ACTION_SEND wrapped in a chooser lets the user pick any app that accepts
        // text. The chooser is shown even when a default handler exists.
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", text);
        context.startActivity(Intent.createChooser(intent, title));

        return Unit.INSTANCE;
    }
}
