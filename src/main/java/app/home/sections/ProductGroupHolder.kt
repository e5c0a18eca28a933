/*
 * Builds a horizontal product-group strip with a heading, a display-all action and a divider in
 * the primary color. During construction it sizes the row from the product cell image-size style
 * and sets 16 dp padding. It also wires a ProductGroupAdapter into a horizontal list. The two
 * view-all callbacks are linked one way only: assigning onShowAllClick also sets onViewAllClick.
 */
package app.home.sections

import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core2.AppTheme
import app.core2.LayoutSize
import app.databinding.RecyclerEmptyBinding
import decorations.SpacingItemDecoration
import app.product.ProductGroupAdapter
import app.storage.LanguageWordsStorage
import viewutils.ViewUtils
import viewutils.getPrimaryColor
import com.elmerio.aloyayri.R
import com.elmerio.models.appArchitecture.ComponentsStyle
import com.elmerio.models.Product as ProductGroup

class ProductGroupHolder(val binding: RecyclerEmptyBinding) : RecyclerView.ViewHolder(binding.root) {

    // Adapter for product groups
    val adapter = ProductGroupAdapter()

    // Callbacks
    var onGroupClick: ((ProductGroup?) -> Unit)? = null
    var onViewAllClick: ((ArrayList<ProductGroup>) -> Unit)? = null

    /**
     * The row height below is the chosen dimension, truncated to an int, plus dpToPx(50f): a 200
     * px dimension with dpToPx(50f) returning 100 gives 300 px.
     */
    init {
        val words = LanguageWordsStorage(binding.root.context).getLanguageWords()

        // Row height follows the product cell image size
        binding.root.layoutParams = ViewUtils.createLayoutParams(
            LayoutSize.FILL,
            LayoutSize.NONE,
            0,
            (binding.root.resources.getDimension(
                if (AppTheme.productCellStyle.imageSize == ComponentsStyle.ProductCellImageSize.large)
                    R.dimen.long_height_product_group_cell
                else
                    R.dimen.short_height_product_group_cell
            )).toInt() + ViewUtils.dpToPx(50f)
        )

        // Texts
        binding.emptyTitle.text = words.pages.orders["sub_products"] as CharSequence?
        binding.emptyAction.text = words.blocks.home["display_all"] as CharSequence?
        binding.divider.setBackgroundColor(getPrimaryColor())

        // List setup
        binding.itemList.apply {
            // Keeps up to 20 scrolled-off item views ready for reuse without rebinding.
            setItemViewCacheSize(20)
            val outerSpace = ViewUtils.dpToPx(16f)
            val itemSpace = ViewUtils.dpToPx(6f)
            addItemDecoration(SpacingItemDecoration(itemSpace, itemSpace, outerSpace, outerSpace))
            // The label is needed because inside apply a bare adapter would mean the
            // RecyclerView's own property, which would assign it to itself.
            binding.itemList.adapter = this@ProductGroupHolder.adapter
            this.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }

        binding.root.updatePadding(
            left = ViewUtils.dpToPx(16f),
            top = ViewUtils.dpToPx(16f),
            right = ViewUtils.dpToPx(16f),
            bottom = ViewUtils.dpToPx(16f)
        )

    }

    // The product details adapter's names for this holder's parts
    var onShowAllClick: ((ArrayList<ProductGroup>?) -> Unit)? = null
        set(value) {
            field = value
            // Wraps the callback so onViewAllClick follows it, and null clears both; assigning
            // onViewAllClick directly leaves onShowAllClick unchanged.
            onViewAllClick = value?.let { callback -> { list -> callback(list) } }
        }
    /**
     * The display-all text view serves as the show-all button.
     */
    val showAllButton get() = binding.emptyAction
}
