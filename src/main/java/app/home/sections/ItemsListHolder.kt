/*
 * Holds a product list row. It has an ItemsAdapter built over the holder's own product list with
 * stable ids, and nullable callbacks for item taps, selection changes, removal and adding. The
 * root gets full-width params with 16 dp margins on each side.
 */
package app.home.sections

import android.view.View
import com.elmerio.models.Product as SimpleProduct
import androidx.recyclerview.widget.RecyclerView
import app.core2.LayoutSize
import app.databinding.OfferHeaderBinding3
import app.product.ItemsAdapter
import viewutils.ViewUtils

class ItemsListHolder(val binding: OfferHeaderBinding3) : RecyclerView.ViewHolder(binding.root) {

    // Adapter & data
    val items: ArrayList<SimpleProduct> = ArrayList()
    /**
     * Set at construction, before any RecyclerView can register as an observer, since stable ids
     * cannot be changed after that.
     */
    val adapter = ItemsAdapter(items).apply { setHasStableIds(true) }

    // Click callbacks
    var onItemClick: ((SimpleProduct?, View?) -> Unit)? = null
    var onSelectionChanged: ((List<SimpleProduct>?) -> Unit)? = null
    var onRemoveClick: ((SimpleProduct?, View?) -> Unit)? = null
    var onAddClick: ((SimpleProduct?, View?) -> Unit)? = null

    init {
        val params = ViewUtils.linearLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
        val m = ViewUtils.dpToPx(16f)
        params.setMargins(m, m, m, m)
        binding.root.layoutParams = params
    }
}
