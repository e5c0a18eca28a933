/*
 * Holds a category list row: a CompositeAdapter built over the holder's own items list, a nullable
 * category tap callback, and root params of full width with 16 dp margins.
 */
package app.home.sections

import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.Tag as Category
import app.adapters.CompositeAdapter
import app.core2.LayoutSize
import app.databinding.OfferListBaseBinding
import viewutils.ViewUtils

class CategoryListHolder(val binding: OfferListBaseBinding) : RecyclerView.ViewHolder(binding.root) {

    // Adapter and its data list
    val items: ArrayList<Any> = ArrayList()
    /**
     * Stable ids are switched on at construction because RecyclerView rejects that change once the
     * adapter has observers.
     */
    val adapter = CompositeAdapter(items).apply { setHasStableIds(true) }

    // Click callback
    var onCategoryClick: ((Category?) -> Unit)? = null

    init {
        // Configure root layout params
        val params = ViewUtils.linearLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
        val m = ViewUtils.dpToPx(16f)
        params.setMargins(m, m, m, m)
        binding.root.layoutParams = params

    }
}
