/*
 * Holds a section list row whose recycler shows a SectionsAdapter with stable ids. Five callback
 * slots carry section, item, view-all, footer and header taps. The alias properties below let the
 * product details adapter set those slots under its own names.
 */
package app.home.sections

import android.view.View
import com.elmerio.models.Tag as Section
import androidx.recyclerview.widget.RecyclerView
import app.core2.LayoutSize
import app.databinding.AbstractRecyclerListBinding
import app.product.SectionsAdapter
import viewutils.ViewUtils

/**
 * binding is only a constructor parameter, not a property, so code outside init reaches the list
 * through adapter or itemView.
 */
class SectionAdapterHolder(binding: AbstractRecyclerListBinding) : RecyclerView.ViewHolder(binding.root) {

    // Adapter to show section content
    val adapter = SectionsAdapter().apply { setHasStableIds(true) }

    // Click callbacks
    var onSectionClick: ((Section?, View?) -> Unit)? = null
    var onItemClick: ((Section?) -> Unit)? = null
    var onViewAllClick: ((Section?) -> Unit)? = null
    var onFooterClick: ((Section?, View?) -> Unit)? = null
    var onHeaderClick: ((Section?, View?) -> Unit)? = null

    init {
        // Setup container
        binding.root.layoutParams = ViewUtils.linearLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)

        // Attach adapter
        binding.recycler.adapter = adapter
    }

    // The product details adapter's names for this holder's callbacks
    var onProductClick: ((Any?) -> Unit)? = null
        set(value) {
            // onProductClick keeps its own field and copies each assignment into onItemClick; a
            // (Any?) -> Unit fits there because it accepts any Section?. Setting onItemClick
            // directly does not change onProductClick.
            field = value
            onItemClick = value
        }
    /**
     * This alias and the next three store nothing themselves; each one reads and writes a single
     * slot above.
     */
    var onFiltersClicked: ((Section?, View?) -> Unit)?
        get() = onSectionClick
        set(value) { onSectionClick = value }
    var onShowAllClick: ((Section?) -> Unit)?
        get() = onViewAllClick
        set(value) { onViewAllClick = value }
    var onProductOptionsClick: ((Section?, View?) -> Unit)?
        get() = onFooterClick
        set(value) { onFooterClick = value }
    var onSliderClick: ((Section?, View?) -> Unit)?
        get() = onHeaderClick
        set(value) { onHeaderClick = value }
}
