/*
 * Packs the products and the grouped flag into a Bundle, and the key strings must match the ones
 * the sheet reads back.
 */
package app.productgroup

import android.os.Bundle
import androidx.core.os.bundleOf
import com.elmerio.models.Product

/**
 * Arguments of ProductGroupSheetFragment, under the keys it reads.
 */
object ProductGroupArgs {
    @JvmStatic
    fun newArguments(products: ArrayList<Product>, grouped: Boolean): Bundle =
        bundleOf("PRODUCTS_GROUP" to products, "GROUPED_PRODUCT" to grouped)
}
