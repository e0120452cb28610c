/*
 * Feeds consent provider names to a list; each row is a TextView, inflated from the provider
 * layout, that shows the item's companyName.
 */
package consent

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.galratec.noise.R

class ConsentProviderAdapter(
    private val environment: DialogEnvironment,
    private val items: List<ProviderItem>
) : BaseAdapter() {

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Any = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * A new view is inflated on every call and convertView is not reused; the layout root must be
     * a TextView, or the cast throws.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val record = items[position]
        val view = (environment.inflater.inflate(
            R.layout.admob_consent_dialog_provider,
            parent,
            false
        ) as TextView).apply {
            text = record.companyName
        }
        return view
    }
}
