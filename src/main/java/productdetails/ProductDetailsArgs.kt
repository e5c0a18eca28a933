/*
 * Builds the sheet's arguments bundle from the product and a layout flag.
 */
package productdetails

import android.os.Bundle
import androidx.core.os.bundleOf
import com.elmerio.models.ProductDetails

/**
 * Arguments of MoreProductDetailsSheetFragment, under the keys it reads.
 */
object ProductDetailsArgs {
    @JvmStatic
    fun toBundle(productDetails: ProductDetails, secondaryLayout: Boolean): Bundle =
        bundleOf("PRODUCT" to productDetails, "SECONDARY_LAYOUT" to secondaryLayout)
}
