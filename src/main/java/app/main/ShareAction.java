package app.main;

import android.app.Activity;
import android.content.Intent;

import com.galratec.noise.R;

import collections.FunctionBase;
import functions.ActionFunction;
import lang.Unit;
import runtime.KotlinIntrinsics;

/**
 * Opens the system share chooser with a plain-text message naming the app and its page.
 */
public final class ShareAction extends FunctionBase implements ActionFunction {
    public final MainController env;

    public ShareAction(MainController arg) {
        super(0);
        this.env = arg;
    }

    @Override
    public Object invoke() {
        Activity context = this.env.activity;
        KotlinIntrinsics.checkNotNullParameter(context, "activity");
        String appname = context.getString(R.string.app_name);
        KotlinIntrinsics.checkNotNullExpressionValue(appname, "activity.getString(R.string.app_name)");
        String title = "Share " + appname;
        String website = "http://developer.example/apps/music-speed-changer";
        KotlinIntrinsics.checkNotNullParameter(context, "context");

        String text = "Check out " + appname + " " + website;
        // ACTION_SEND with text/plain lets any app accepting plain text receive it; the chooser is
        // shown even if a default exists.
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", text);
        context.startActivity(Intent.createChooser(intent, title));

        return Unit.INSTANCE;
    }
}
