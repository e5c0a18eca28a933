/*
 * Packs an installment into a bundle under the key getArguments reads.
 */
package app.productdetails.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import com.elmerio.models.ProductDetails

const val INSTALLMENTS = "INSTALLMENT_DATA_KEY"

fun createArguments(model: ProductDetails.ServicesBlocks.Installment): Bundle {
    return bundleOf(INSTALLMENTS to model)
}
