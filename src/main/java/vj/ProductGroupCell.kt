/*
 * Builds a fixed-size product cell that shows a thumbnail, a name and a price, and hands taps to a
 * callback. The constructor inflates the layout and sizes the cell from the theme's product image
 * size. bind then fills the views from a Product. userCurrency and languageWords are lateinit and
 * are read inside bind, so they must be set before bind formats a price.
 */
package vj

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.elmerio.aloyayri.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.Product
import com.elmerio.models.appArchitecture.ComponentsStyle
import dagger.hilt.android.AndroidEntryPoint
import app.core2.AppTheme
import app.core2.LayoutSize
import app.core2.setOnSafeClickListener
import app.storage.CurrencyStorage
import app.databinding.AbstractShapeImageBinding
import app.databinding.ProductPriceItemBindingImpl
import app.search.HiltConstraintLayout
import viewutils.ViewUtils
import app.ui.loadImage

/**
 * Cell that shows a product's image, name and price
 */
@AndroidEntryPoint
class ProductGroupCell(context: Context, fillWidth: Boolean) :
    HiltConstraintLayout(context, 5) {

    lateinit var userCurrency: CurrencyStorage

    /**
     * Read on first use and then cached, so a later currency change does not reach this cell.
     */
    private val userCurrencySymbol: String by lazy { userCurrency.currentSymbol }

    lateinit var languageWords: LanguageWords

    /**
     * Receives the bound product on tap; while null, taps do nothing.
     */
    internal var argProductClick: ((Product) -> Unit)? = null

    private val binding: AbstractShapeImageBinding

    init {
        binding = ProductPriceItemBindingImpl.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

        // Large images move the vertical guideline to 65% and use the tall height. Other sizes
        // keep the layout's guideline and use the short height.
        val productCellLayoutHeight = if (AppTheme.productCellStyle.imageSize == ComponentsStyle.ProductCellImageSize.large) {
            val guideline = findViewById<Guideline>(R.id.vertical_guide_line)
            guideline.layoutParams = (guideline.layoutParams as ConstraintLayout.LayoutParams).apply { guidePercent = 0.65f }
            R.dimen.long_height_product_group_cell
        } else R.dimen.short_height_product_group_cell

        // The mode is FILL when fillWidth is set and NONE otherwise. Both dimensions are truncated
        // to whole pixels.
        ViewUtils.createLayoutParams(
            if (fillWidth) LayoutSize.FILL else LayoutSize.NONE,
            width = resources.getDimension(R.dimen.width_product_group_cell).toInt(),
            height = resources.getDimension(productCellLayoutHeight).toInt()
        ).also { layoutParams = it }
    }

    @SuppressLint("SetTextI18n")
    fun bind(product: Product?, noClick: Boolean) {
        // A null product leaves every view as it was.
        product?.let { productItem ->
            binding.image.loadImage(productItem.thumbnail)
            binding.title.text = productItem.name

            // With noClick true, no listener is attached by this call.
            if (!noClick) binding.root.setOnSafeClickListener { argProductClick?.invoke(product) }
            binding.subtitle.apply {
                // Red when hasSpecialPrice is true; black when it is false or null.
                setTextColor(
                    ViewUtils.getColor(
                        if (product.hasSpecialPrice == true) R.color.red else R.color.black,
                        this@ProductGroupCell
                    )
                )
                // A starting price wins. The text is the localized "starting_price" word, a space,
                // then the sale price when on special or else the starting price. Without a
                // starting price, the sale or regular price is shown alone.
                text = when {
                    productItem.startingPrice != null -> {
                        var startingPrice = "${languageWords.pages.products["starting_price"]} "
                        if (productItem.hasSpecialPrice == true)
                            startingPrice += productItem.salePrice?.formatPrice(currency = userCurrencySymbol)
                        else startingPrice += productItem.startingPrice?.formatPrice(currency = userCurrencySymbol)
                        startingPrice
                    }
                    productItem.hasSpecialPrice == true -> productItem.salePrice?.formatPrice(currency = userCurrencySymbol)
                    else -> productItem.regularPrice?.formatPrice(currency = userCurrencySymbol)
                }
            }
        }
    }

}
