/*
 * Builds a non-cancelable alert dialog that shows the app's icon and label above a swappable
 * content area, and runs a small consent flow inside it. The constructor only builds the dialog,
 * and showConsentContent fills the area with the first page. On that page, the agree button
 * dismisses the dialog and then runs onConsent. The disagree button swaps in a second page whose
 * back button (BackClickListener) calls showConsentContent again. The third button opens a
 * privacy-policy web page through a view intent. The dismissed flag makes dismiss take effect only
 * once.
 */
package consent2;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galratec.noise.R;

import consent.Dialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PrivacyPolicyDialog implements Dialog{

    public final Context context;
    public final Function0<Unit> onConsent;
    public boolean dismissed;
    public final AlertDialog dialog;
    public final View rootView;
    public final LayoutInflater inflater;
    public final FrameLayout contentContainer;

    public PrivacyPolicyDialog(Context context, Function0<Unit> onConsent) {
        this.context = context;
        this.onConsent = onConsent;
        // The app's readable label from the package manager, shown as the dialog title.
        String appName =
                context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();

        inflater = LayoutInflater.from(context);

        // Inflated with no parent, because the builder's setView makes it the dialog's content.
        rootView = inflater.inflate(R.layout.admob_consent_dialog, null);
        ImageView logo = rootView.findViewById(R.id.consent_app_icon);
        Drawable icon = context.getPackageManager().getApplicationIcon(context.getApplicationInfo());
        Intrinsics.checkNotNullExpressionValue(icon, "context.packageManager.g…(context.applicationInfo)");
        logo.setImageDrawable(icon);
        View titleView = rootView.findViewById(R.id.consent_app_title);
        Intrinsics.checkNotNullExpressionValue(titleView, "rootView.findViewById<Te…>(R.id.consent_app_title)");
        ((TextView) titleView).setText(appName);
        View contentView = rootView.findViewById(R.id.content);
        contentContainer = (FrameLayout) contentView;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(rootView);
        // With cancelable off, back presses and outside touches leave it open. The only dismiss
        // call in this file is on the agree path.
        builder.setCancelable(false);
        dialog = builder.create();
    }


    public void showConsentContent() {
        // Clears whichever page is showing, so returning from the back button replaces the second
        // page instead of stacking pages.
        contentContainer.removeAllViews();
        // With a non-null root, inflate attaches the layout and returns the root itself. The
        // lookups below therefore search the container that now holds the new page.
        final View view = inflater.inflate(R.layout.consent_dialog_content_1, contentContainer);
        View howButton = view.findViewById(R.id.buttonHow);
        ((Button) howButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Context context = PrivacyPolicyDialog.this.context;
                Intrinsics.checkNotNullParameter(context, "context");
                StringBuilder sb = new StringBuilder();
                sb.append("http://vendor.example/providers_interface/privacy_policy/");
                sb.append("?android_app_id=");
                sb.append(context.getPackageName());
                // Opens the built address, which ends with this app's package name, with
                // ACTION_VIEW. If no activity can handle it, startActivity throws
                // ActivityNotFoundException.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(sb.toString())));
            }
        });
        View agreeButton = view.findViewById(R.id.buttonAgree);
        ((Button) agreeButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Dismisses first, so the dialog is already closing when the consent callback
                // runs.
                PrivacyPolicyDialog.this.dismiss();
                PrivacyPolicyDialog.this.onConsent.invoke();
            }
        });
        View disagreeButton = view.findViewById(R.id.buttonDisagree);
        ((Button) disagreeButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Swaps the first page for the second in the same container. Its back button then
                // rebuilds the first page through showConsentContent.
                PrivacyPolicyDialog.this.contentContainer.removeAllViews();
                View inflate = PrivacyPolicyDialog.this.inflater.inflate(R.layout.consent_dialog_content_2, PrivacyPolicyDialog.this.contentContainer);
                View backButton = inflate.findViewById(R.id.buttonBack);
                ((Button) backButton).setOnClickListener(new BackClickListener(PrivacyPolicyDialog.this));
            }
        });
    }

    @Override
    public void dismiss() {
        if (dismissed) {
            return;
        }
        // A failure in dismiss is printed and swallowed, and the flag below is still set. Later
        // calls then return early either way.
        try {
            dialog.dismiss();
        } catch (Throwable th) {
            th.printStackTrace();
        }
        this.dismissed = true;
    }

}
