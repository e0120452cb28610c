/*
 * Builds and drives a non-cancelable consent dialog with several pages inside one AlertDialog. The
 * constructor inflates a frame with the app icon and name and creates the dialog. showConsentPage
 * puts the first page into the content container, and its buttons replace it with the provider
 * page or the decline page, each of which can go back. A final choice dismisses the dialog before
 * reporting to the Listener, which also hears when the dialog is shown.
 */
package consent;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galratec.noise.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DialogEnvironment implements Dialog {

    public final AlertDialog dialog;
    public final LayoutInflater inflater;
    public final View rootView;
    public final FrameLayout contentContainer;
    /**
     * Set after the first dismiss, so repeated calls do nothing.
     */
    public boolean dismissed;
    public final DialogEnvironment.Listener listener;
    public final Context context;
    public final List<ProviderItem> providers;
    public final String privacyUrl;
    public final String appName;

    /**
     * Fills only the header and leaves the content container empty; nothing in this constructor
     * shows the dialog.
     */
    public DialogEnvironment(Context context, List<ProviderItem> list, String str, DialogEnvironment.Listener listener) {
        this.listener = listener;
        this.privacyUrl = str;
        this.providers = list;
        this.context = context;
        // The app's label from the package manager, used in the title and in several formatted
        // strings.
        String string = context.getApplicationInfo()
                               .loadLabel(context.getPackageManager())
                               .toString();
        this.appName = string;
        LayoutInflater from = LayoutInflater.from(context);
        this.inflater = from;
        // Inflated without a parent, because the AlertDialog hosts it through setView.
        View inflate = this.inflater.inflate(R.layout.admob_consent_dialog, (ViewGroup) null);
        this.rootView = inflate;
        ImageView imageView = (ImageView) inflate.findViewById(R.id.consent_app_icon);
        Drawable applicationIcon = context.getPackageManager().getApplicationIcon(context.getApplicationInfo());
        Intrinsics.checkNotNullExpressionValue(applicationIcon, "context.packageManager.g…(context.applicationInfo)");
        imageView.setImageDrawable(applicationIcon);
        View findViewById = this.rootView.findViewById(R.id.consent_app_title);
        Intrinsics.checkNotNullExpressionValue(findViewById, "rootView.findViewById<Te…>(R.id.consent_app_title)");
        ((TextView) findViewById).setText(string);
        View findViewById2 = this.rootView.findViewById(R.id.content);
        // Each page is inflated into this container after it is cleared, so only one page is
        // visible at a time.
        this.contentContainer = (FrameLayout) findViewById2;
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setView(rootView);
        // Not cancelable, so back presses and outside touches cannot close it; it closes only
        // through dismiss.
        dialogBuilder.setCancelable(false);
        AlertDialog dialog = dialogBuilder.create();
        // Tells the listener when the dialog appears, which is how the callback's onShown is
        // reached.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public final void onShow(DialogInterface dialogInterface) {
                listener.onShown();
            }
        });
        this.dialog = dialog;
    }

    // Wires the privacy policy and back buttons shared by the detail pages.
    public final void bindDataButton(View view) {
        Button button = (Button) view.findViewById(R.id.buttonHow);
        Intrinsics.checkNotNullExpressionValue(button, "it");
        // The label formats the app name into a string resource.
        button.setText(this.context.getString(R.string.admob_consent_how_use_data, this.appName));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes privacyUrl to whichever activity handles ACTION_VIEW, started from the
                // dialog's context.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(privacyUrl)));
            }
        });
        ((Button) view.findViewById(R.id.buttonBack)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                // Back rebuilds the first page from scratch rather than restoring any earlier page
                // state.
                showConsentPage();
            }
        });
    }

    /**
     * Replaces the container's content with the first page, which holds the summary text, the
     * learn-more button, and the agree and disagree buttons.
     */
    public void showConsentPage() {
        this.contentContainer.removeAllViews();
        // Inflating with the container as root attaches the page and returns the container, so the
        // lookups below search inside it.
        View inflate = this.inflater.inflate(R.layout.admob_consent_dialog_page_1, (ViewGroup) this.contentContainer);
        View findViewById = inflate.findViewById(R.id.textViewChange);
        Intrinsics.checkNotNullExpressionValue(findViewById, "page.findViewById<TextView>(R.id.textViewChange)");
        ((TextView) findViewById).setText(this.context.getString(R.string.admob_consent_head_detail_text, this.appName));
        Button button = (Button) inflate.findViewById(R.id.buttonLearnHow);
        Number valueOf = Integer.valueOf(this.providers.size());
        // Hides a zero count: the suffix is a space plus the count, so 3 providers give " 3" and
        // no providers give an empty suffix.
        if ((valueOf.intValue() > 0 ? 1 : 0) == 0) {
            valueOf = null;
        }
        String valueOf2 = valueOf != null ? " " + valueOf.intValue() : "";
        Intrinsics.checkNotNullExpressionValue(button, "btn");
        button.setText(this.context.getString(R.string.admob_consent_head_learn_how, this.appName, valueOf2));
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                contentContainer.removeAllViews();
                // The provider page shows the provider list together with the shared policy and
                // back buttons.
                View page = DialogEnvironment.this.inflater.inflate(R.layout.admob_consent_dialog_page_2, contentContainer);
                Intrinsics.checkNotNullExpressionValue(page, "page");
                bindDataButton(page);
                View findViewById = page.findViewById(R.id.textViewChange);
                Intrinsics.checkNotNullExpressionValue(findViewById, "page.findViewById<TextView>(R.id.textViewChange)");
                ((TextView) findViewById).setText(context.getString(R.string.admob_consent_change_anytime_text2, appName));
                // An empty provider list is replaced by a one-item list whose id, name and policy
                // URL all hold the same fixed string, so the page still has a row to show and
                // open.
                List list = !providers.isEmpty() ? providers : null;
                if (list == null) {
                    list = CollectionsKt.listOf(new ProviderItem("https://support.google.com/admob/answer/9012903", "https://support.google.com/admob/answer/9012903", "https://support.google.com/admob/answer/9012903"));
                }
                ListView listView = (ListView) page.findViewById(R.id.providersList);
                Intrinsics.checkNotNullExpressionValue(listView, "providersView");
                listView.setAdapter( new ConsentProviderAdapter(DialogEnvironment.this, list));
                // The click listener gets the same list as the adapter, so a clicked position
                // indexes the matching item.
                listView.setOnItemClickListener(new ProviderItemClickListener(DialogEnvironment.this, list));
            }
        });
        ((Button) inflate.findViewById(R.id.buttonAgree)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The dialog is dismissed before the listener is told of the choice.
                dismiss();
                listener.onChoice(true);
            }
        });
        ((Button) inflate.findViewById(R.id.buttonDisagree)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                contentContainer.removeAllViews();
                // The decline page explains the non-personalized option. Its buttonAgree confirms
                // that choice through DisagreeClickListener, and its back button returns to the
                // first page.
                View page = DialogEnvironment.this.inflater.inflate(R.layout.admob_consent_dialog_page_3, contentContainer);
                Intrinsics.checkNotNullExpressionValue(page, "page");
                bindDataButton(page);
                View findViewById = page.findViewById(R.id.textViewChange);
                Intrinsics.checkNotNullExpressionValue(findViewById, "page.findViewById<TextView>(R.id.textViewChange)");
                ((TextView) findViewById).setText(context.getString(R.string.admob_consent_message, appName));
                ((Button) page.findViewById(R.id.buttonAgree)).setOnClickListener(new DisagreeClickListener(DialogEnvironment.this));
            }
        });
    }

    /**
     * Only the first call closes the dialog. An error from AlertDialog.dismiss is printed, and the
     * dialog is still marked dismissed so the flow can go on.
     */
    @Override
    public final void dismiss() {
        if (this.dismissed) {
            return;
        }
        try {
            this.dialog.dismiss();
        } catch (Throwable th) {
            th.printStackTrace();
        }
        this.dismissed = true;
    }

    /**
     * Receives the outcome: onChoice(true) on agree, onChoice(false) on a confirmed decline, and
     * onShown when the dialog appears.
     */
    public interface Listener {
        void onChoice(boolean choice);

        void onShown();
    }
}
