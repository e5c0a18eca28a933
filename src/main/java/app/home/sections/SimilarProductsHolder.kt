/*
 * Builds the similar-products block: a header text from localized words and a list backed by a
 * ProductListAdapter with stable ids. At construction the list height is fixed from the product
 * cell image-size style plus 50 dp, and the list is then marked fixed-size. Four callback slots
 * carry product, category, add-to-cart and wishlist taps, and three alias properties expose three
 * of them under the product details adapter's names.
 */
package app.home.sections

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core2.AppTheme
import app.core2.LayoutSize
import app.databinding.ListHeaderBinding
import decorations.SpacingItemDecoration
import app.home.adapters.ProductListAdapter
import app.storage.LanguageWordsStorage
import viewutils.ViewUtils
import com.elmerio.aloyayri.R
import com.elmerio.models.appArchitecture.ComponentsStyle
import com.elmerio.models.Product as SimpleProduct
import com.elmerio.models.StoreCategory as Category

class SimilarProductsHolder(val binding: ListHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

    // Adapter for the list of similar products
    val adapter = ProductListAdapter().apply { setHasStableIds(true) }

    // Click callbacks
    var onProductClick: ((SimpleProduct, View?) -> Unit)? = null
    var onCategoryClick: ((Category) -> Unit)? = null
    var onAddToCart: ((SimpleProduct, View?) -> Unit)? = null
    var onWishlistClick: ((SimpleProduct, View?) -> Unit)? = null

    init {
        val words = LanguageWordsStorage(binding.root.context).getLanguageWords()

        // Setup container
        binding.root.layoutParams = ViewUtils.linearLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)

        // Setup header title (use "similar_products")
        val similar = (words.pages.products["similar_products"]) as CharSequence?
        binding.headerText.text = similar

        // Configure RecyclerView height based on product cell style
        val styleHeight = if (AppTheme.productCellStyle.imageSize == ComponentsStyle.ProductCellImageSize.large)
            // Only the large image size picks the long height; any other value falls to the short
            // one.
            R.dimen.long_height_product_cell
        else
            R.dimen.short_height_product_cell
        // Changes the list's existing layout params in place: a 240 px dimension with dpToPx(50f)
        // returning 100 gives a 340 px tall list.
        binding.itemsList.layoutParams.height = (binding.itemsList.resources.getDimension(styleHeight)).toInt() + ViewUtils.dpToPx(50f)

        // Apply adapter
        binding.itemsList.adapter = adapter
        // The height is fixed just above, so adapter changes never need to resize the RecyclerView
        // itself.
        binding.itemsList.setHasFixedSize(true)
        // Keeps up to 20 scrolled-off product views ready for reuse without rebinding.
        binding.itemsList.setItemViewCacheSize(20)
        // Add spacing between items
        val itemSpace = ViewUtils.dpToPx(6f)
        // Only the fifth argument is non-zero: 6 dp, passed after four zeros.
        binding.itemsList.addItemDecoration(SpacingItemDecoration(0,0,0,0, itemSpace))
    }

    // The product details adapter's names for this holder's parts
    var onShowAllClick: ((Category) -> Unit)?
        get() = onCategoryClick
        set(value) { onCategoryClick = value }
    /**
     * This and onLoadMoreClick are aliases with no field of their own: they go to onAddToCart and
     * onWishlistClick respectively, as onShowAllClick goes to onCategoryClick.
     */
    var onProductOptionsClick: ((SimpleProduct, View?) -> Unit)?
        get() = onAddToCart
        set(value) { onAddToCart = value }
    var onLoadMoreClick: ((SimpleProduct, View?) -> Unit)?
        get() = onWishlistClick
        set(value) { onWishlistClick = value }
    /**
     * Exposes the header text view under the name the product details adapter uses.
     */
    val titleView get() = binding.headerText
}
