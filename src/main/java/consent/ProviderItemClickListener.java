/*
 * Opens the clicked provider's policy URL with an ACTION_VIEW intent, started from the dialog's
 * context. The position is used as an index into the list given here, which must match the list
 * the adapter shows; a position outside that list throws.
 */
package consent;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

public final class ProviderItemClickListener implements AdapterView.OnItemClickListener {
    public final DialogEnvironment dialog;
    public final List providers;

    public ProviderItemClickListener(DialogEnvironment dialog, List providers) {
        this.dialog = dialog;
        this.providers = providers;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        DialogEnvironment dialog = this.dialog;
        String policyUrl = ((ProviderItem)providers.get(position)).policyUrl;
        dialog.context.startActivity((new Intent(Intent.ACTION_VIEW,
                                                 Uri.parse(policyUrl))));
    }
}
