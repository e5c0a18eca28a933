/*
 * Handles a new selection of product option values by updating the fragment's main image id and
 * launching its permission launcher with input built from the option names.
 */
package app.productdetails

import com.elmerio.features.store.productDetails.ProductDetailsFragment
import com.elmerio.models.ProductOption
import app.core2.AppUtils

class OptionsSelectedHandler(
    private val productDetailsFragment: ProductDetailsFragment,
) : Function2<Long?, ArrayList<ProductOption.OptionValue>?, Unit> {

    override fun invoke(imageId: Long?, optionValues: ArrayList<ProductOption.OptionValue>?) {
        // A null image id is stored as 0.
        productDetailsFragment.mainImageId = imageId ?: 0

        // Null names are dropped and a null list becomes an empty one before conversion.
        AppUtils.toAcceptedMimeTypes(optionValues?.mapNotNull {
            it.name
        } ?: emptyList()).let {
            productDetailsFragment.permissionLauncher.launch(
                it
            )
        }
    }
}
