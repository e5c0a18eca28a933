/*
 * Builds the callback that opens an installments sheet for the chosen installment.
 */
package app.productdetails.ui

import com.elmerio.features.store.productDetails.subControllers.InstallmentsBottomSheetFragment
import com.elmerio.features.store.productDetails.subControllers.MoreProductDetailsSheetFragment
import com.elmerio.models.ProductDetails

inline fun onInstallmentSelected(fragment: MoreProductDetailsSheetFragment): (ProductDetails.ServicesBlocks.Installment) -> Unit {
    return { installment ->
        val installmentsSheet = InstallmentsBottomSheetFragment()
        installmentsSheet.arguments = createArguments(installment)
        // The child fragment manager makes the sheet belong to the calling fragment.
        installmentsSheet.show(fragment.childFragmentManager, "InstallmentsBottomSheetFragment")
    }
}
