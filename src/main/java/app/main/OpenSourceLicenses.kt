/*
 * Shows the licenses of bundled libraries. show reads licenses/index.json from the assets and
 * parses its devs, websites and licenses tables, which ItemParser uses to resolve each library
 * entry. The resulting items fill a list dialog. Tapping one inflates a detail layout, fills its
 * rows and opens it in a second dialog whose OK button uses BackToLicensesListener.
 */
package app.main

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.json.JsonParsing
import ui.Dimensions

import com.galratec.noise.R

import org.json.JSONObject

/**
 * Known licenses of bundled libraries and the dialogs that list them.
 */
object OpenSourceLicenses {

    /**
     * Maps license keys to sources; the last two entries return a web address as their text
     * instead of a license body.
     */
    @JvmField
    val licenses: Map<String, LicenseSource> = mapOf(
        "APACHE_2_0" to LicenseText("Apache License, Version 2.0", "apache_2_0.txt"),
        "MIT" to LicenseText("MIT License", "mit.txt"),
        "ASDKL" to object : LicenseSource {
            override fun getName() = "Android Software Development Kit License"
            override fun loadText(host: Context) = "https://developer.android.com/studio/terms.html"
        },
        "PLAYCORE" to object : LicenseSource {
            override fun getName() = "Play Core Software Development Kit Terms of Service"
            override fun loadText(host: Context) = "https://developer.android.com/guide/playcore/license"
        }
    )

    @JvmStatic
    fun show(host: Activity) {
        // The whole index is read on each call, and use closes the reader; a missing asset or
        // malformed JSON throws out of show before any dialog appears.
        val json = JSONObject(host.assets.open("licenses/index.json").bufferedReader().use { it.readText() })
        val devs = JsonParsing.parseObjects(json.getJSONArray("devs"), LinkParser.INSTANCE)
        val websites = JsonParsing.parseValues(json.getJSONArray("websites"), StringListMapper.INSTANCE)
        // This local table, not the licenses field above, is what ItemParser receives.
        val licenses = JsonParsing.parseValues(json.getJSONArray("licenses"), StringArrayMapper.INSTANCE)
        val items = JsonParsing.parseObjects(json.getJSONArray("libraries"), ItemParser(licenses, websites, devs))

        AlertDialog.Builder(host).apply {
            setTitle(R.string.licenses)
            setItems(items.map(LicenseItem::name).toTypedArray(), DialogInterface.OnClickListener { _, which ->
                if (which !in 0 until items.size) return@OnClickListener
                val item = items[which]

                // Inflated without a parent, then wrapped in a FrameLayout so that an 8 dp margin
                // can be set around it.
                val view = LayoutInflater.from(host).inflate(R.layout.dialog_license, null)
                val dims = Dimensions.dpToPx(host, 8)
                val content = FrameLayout(host)
                content.addView(view, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                    setMargins(dims, dims, dims, dims)
                })

                view.findViewById<TextView>(R.id.licenseName)!!.apply {
                    text = "Name:\n${item.name}"
                }

                // Each row pairs a view id with a label and a value. Developers are joined one per
                // line: a name with url x gives "name - x", and a name without a url gives just
                // the name.
                val information = listOf(
                    R.id.licenseWebsite to ("Website" to item.website),
                    R.id.licenseInfo to ("Info" to item.info),
                    R.id.licenseDevelopers to ("Developers" to item.developers?.joinToString("\n") { "${it.name}${it.url?.let { url -> " - $url" }.orEmpty()}" }))
                for ((resource, desc) in information) setInfoRow(view, resource, desc.first, desc.second)

                view.findViewById<TextView>(R.id.licenseNameOfLicense)!!.apply {
                    text = "License Name:\n${item.license.name}"
                }

                view.findViewById<TextView>(R.id.licenseText)!!.apply {
                    text = "License:\n${item.copyright?.let { "$it\n\n" }.orEmpty()}${item.license.loadText(host)}"
                }

                AlertDialog.Builder(host).apply {
                    setView(content)
                    setNegativeButton(R.string.ok, BackToLicensesListener(host))
                }.create().show()
            })
            setNegativeButton(R.string.cancel) { dialog: DialogInterface, _: Int -> dialog.cancel() }
        }.show()
    }

    /**
     * Throws if the id is missing from the view; a null value hides the row with GONE so it takes
     * no space.
     */
    @SuppressLint("SetTextI18n")
    fun setInfoRow(view: View, id: Int, label: String, contents: String?): TextView = view.findViewById<TextView>(id)!!.apply {
        if (contents != null) {
            text = "$label:\n$contents"
        } else visibility = View.GONE
    }

}
