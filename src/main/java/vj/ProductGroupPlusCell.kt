/*
 * Builds a cell from view_product_group_plus whose height matches the product cells' tall or short
 * dimension, chosen by the theme's image size. Its width is left to wrap.
 */
package vj

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintSet
import com.elmerio.aloyayri.R
import com.elmerio.models.appArchitecture.ComponentsStyle
import app.core2.AppTheme
import app.core2.LayoutSize
import app.search.HiltConstraintLayout
import viewutils.ViewUtils
import app.databinding.ViewProductGroupPlusBinding

class ProductGroupPlusCell(context: Context) : HiltConstraintLayout(context, 6) {
    init {
        // Inflated without attaching and added explicitly, so the binding is bound to the returned
        // view.
        val plusCell =
            LayoutInflater.from(context).inflate(R.layout.view_product_group_plus, this, false)
        addView(plusCell)

        val binding = ViewProductGroupPlusBinding.bind(plusCell)

        val productCellLayoutHeight = if (AppTheme.productCellStyle.imageSize == ComponentsStyle.ProductCellImageSize.large) {
            // For large images, the plus label is centred vertically. The main view's constraints
            // are cloned, a 0.5 vertical bias is set, and they are applied back.
            ConstraintSet().apply {
                clone(binding.mainView)
                setVerticalBias(binding.tvPlus.id, 0.5f)
                applyTo(binding.mainView)
            }
            R.dimen.long_height_product_group_cell
        } else R.dimen.short_height_product_group_cell

        ViewUtils.createLayoutParams(
            LayoutSize.WRAP,
            height = resources.getDimension(productCellLayoutHeight).toInt()
        ).also { layoutParams = it }
    }
}
