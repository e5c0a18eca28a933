/*
 * Shows a product's weight, size-guide link and SKU as rows split by dividers. The layout is
 * inflated in the constructor, and setData then fills the rows. A click on the size-guide footer
 * goes out through onTableSizeClicked, which the host sets.
 */
package com.elmerio.features.store.productDetails.views

import app.storage.LanguageWordsStorage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductDetails
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.HeaderTextBinding
import app.databinding.ProductSkuInfoBinding
import javax.inject.Inject
import app.core2.setOnSafeClickListener

@AndroidEntryPoint
class WeightAndSizeTableView constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    // Read from storage, as the binding below needs the words during construction.
    var languageWords: LanguageWords = LanguageWordsStorage(context).getLanguageWords()

    private val binding: HeaderTextBinding
    /**
     * Read at click time, not at setData time, so the host can set it before or after setData.
     */
    internal var onTableSizeClicked: (() -> Unit)? = null

    init {
        binding = ProductSkuInfoBinding.inflate(LayoutInflater.from(context), this, true)
        // Assigned during construction, so languageWords must be available by then.
        binding.languageWords = languageWords
    }

    /**
     * Only ever turns views on and fills text, so every row not named in the product stays as the
     * layout declares it.
     */
    internal fun setData(product: ProductDetails) {
        // The middle divider appears only when both a weight and a size guide exist.
        binding.secondDivider.isVisible =
            product.weightLabel != null && product.hasSizeGuide == true
        // The first divider needs a non-empty SKU plus a weight or a guide. For example, a weight
        // of "1 kg", no guide and SKU "A1" show the first divider and hide the second.
        binding.firstDivider.isVisible =
            (product.weightLabel != null || product.hasSizeGuide == true) && !product.sku.isNullOrEmpty()
        // hasSizeGuide is nullable, and null counts as no guide.
        if (product.hasSizeGuide == true) {
            binding.titleText.isVisible = true
            binding.footerText.isVisible = true
            binding.footerText.setOnSafeClickListener {
                onTableSizeClicked?.invoke()
            }
        }
        product.weightLabel?.let {
            binding.actionText.isVisible = true
            binding.captionText.text = it
            binding.captionText.isVisible = true
        }
        if (!product.sku.isNullOrEmpty()) {
            binding.subtitleText.isVisible = true
            binding.hintText.text = product.sku
            binding.hintText.isVisible = true
        }
    }
}
