/*
 * Prepares a horizontal product row whose height is fixed up front from the theme's product cell
 * style. The list uses a product adapter with stable ids, 4dp spacing and a horizontal linear
 * layout. The header takes its label from the language words and its colours from the primary
 * colour. Clicks are exposed as nullable callbacks that outside code sets, and SectionActionLambda
 * chooses between onSectionClick and onCategoryClick.
 */
package app.home.sections2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.CategoryClickCallback
import app.core2.AppTheme
import app.core2.LayoutSize
import app.databinding.RecyclerSectionBinding
import decorations.SpacingItemDecoration
import app.home.adapters.ProductListAdapter
import app.storage.LanguageWordsStorage
import viewutils.ViewUtils.createLayoutParams as createBaseLayoutParams
import viewutils.dpToPx
import viewutils.getPrimaryColor
import com.elmerio.aloyayri.R
import com.elmerio.models.appArchitecture.ComponentsStyle

class ProductSectionHolder(val binding: RecyclerSectionBinding) : RecyclerView.ViewHolder(binding.root) {

    val adapter = ProductListAdapter().apply { setHasStableIds(true) }

    var onItemClick:     ((Any?) -> Unit)? = null
    var onProductClick:  ((Any?, Any?) -> Unit)? = null
    var onCategoryClick: CategoryClickCallback? = null
    var onMoreClick:     ((Any?, Any?) -> Unit)? = null
    var onSectionClick:  ((Any?, String?) -> Unit)? = null
    var onSliderClick:   ((Any?, Any?) -> Unit)? = null
    var onHeaderClick:   ((Any?) -> Unit)? = null

    init {
        val context = binding.root.context
        val words = LanguageWordsStorage(context).getLanguageWords()

        // ── Item height based on theme ─────────────────────────────────────
        val productHeight = context.resources.getDimension(
            if (AppTheme.productCellStyle.imageSize == ComponentsStyle.ProductCellImageSize.large)
                R.dimen.long_height_product_cell
            else
                R.dimen.short_height_product_cell
        ).toInt()
        // The height is fixed, not wrapped: 50dp plus the cell dimension. The long dimension is
        // chosen only when the theme's image size is large, and the short one otherwise.
        binding.root.layoutParams = createBaseLayoutParams(
            LayoutSize.FILL,
            height = dpToPx(50f) + productHeight
        )

        binding.tvShowAll.text                = words.blocks.home["display_all"]
        binding.separatorLine.setBackgroundColor(getPrimaryColor())
        binding.tvSectionTitle.setTextColor(getPrimaryColor())

        binding.recyclerView.apply {
            setItemViewCacheSize(20)
            adapter = this@ProductSectionHolder.adapter
            addItemDecoration(SpacingItemDecoration(spacing = dpToPx(4f)))
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }

        // Because the root height is fixed, this 8dp top padding is taken out of that height
        // rather than added to it.
        binding.root.setPadding(0, dpToPx(8f), 0, 0)
    }
}
