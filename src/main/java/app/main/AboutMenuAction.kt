/*
 * Builds and shows the About dialog. Entries for the developer page, privacy policy and licenses
 * are always added, and a consent-reset entry is added only while the player manager reports
 * consent as required.
 */
package app.main

import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Lambda

import com.galratec.noise.R

class AboutMenuAction(private val environment: MainController) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        val boundMain = environment
        val hostActivity = boundMain.activity

        val defaultItems = listOf(
            MenuEntry(hostActivity, hostActivity.getString(R.string.developer_page), OpenWebsiteAction(hostActivity)),
            MenuEntry(hostActivity, R.string.privacy_policy, ShowPrivacyPolicyAction(boundMain, hostActivity)),
            MenuEntry(hostActivity, R.string.licenses, ShowLicensesAction(hostActivity))
        )

        // Copied into a mutable list because listOf is read-only and the consent entry may be
        // appended.
        val itemsList = ArrayList<MenuEntry>(defaultItems)

        if (boundMain.playerManager.consentRequired.get()) {
            itemsList.add(MenuEntry(hostActivity, R.string.reset_consent, ResetConsentAction(boundMain)))
        }

        // Labels follow itemsList order, so dialog position n names entry n of the list that is
        // handed to the listener.
        val menuItems = itemsList.map { it.label }.toTypedArray()

        val dialog = AlertDialog.Builder(hostActivity)
        dialog.setTitle(R.string.about)

        val clickListener = ItemDialogClickListener(itemsList)
        dialog.setItems(menuItems, clickListener)

        dialog.setNegativeButton(R.string.cancel) { shownDialog, _ -> shownDialog.cancel() }

        dialog.show()
    }
}
