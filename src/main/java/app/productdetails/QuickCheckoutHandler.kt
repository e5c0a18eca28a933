/*
 * Starts quick checkout for the current product. If a signed-in user is stored, their details are
 * submitted directly to the view model as guest details. Otherwise a QuickOrderSheetFragment opens
 * so the details can be entered there, with the checkout settings and the product id passed in its
 * arguments.
 */
package app.productdetails

import androidx.core.os.bundleOf
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import com.elmerio.features.store.productDetails.subControllers.QuickOrderSheetFragment
import com.elmerio.models.AppSetting

class QuickCheckoutHandler(
    private val productDetailsFragment: ProductDetailsFragment,
) : Function1<AppSetting.QuickCheckout, Unit> {
    override fun invoke(quickCheckout: AppSetting.QuickCheckout) {
        // A null user from userShared selects the sheet path.
        productDetailsFragment.userShared.getUser()?.let {

            // Country falls back to "SA". If code or number is null, that part is left empty
            // in the concatenated phone number.
            productDetailsFragment.viewModel.submitGuestDetails(
                productDetailsFragment.productDetails.id,
                it.phone?.country ?: "SA",
                (it.phone?.code ?: "") + (it.phone?.number ?: ""),
                it.email ?: "",
                it.fullName
            )

        } ?: run {

            // The bundle keys "quick_order_model" and "product_id" are what the sheet receives.
            // The sheet goes on the child fragment manager, so it is tied to this fragment.
            QuickOrderSheetFragment().apply {
                arguments = bundleOf(
                    "quick_order_model" to quickCheckout,
                    "product_id" to productDetailsFragment.productDetails.id
                )
            }.show(

                productDetailsFragment.childFragmentManager,
                QuickOrderSheetFragment::class.java.simpleName
            )

        }
    }

}
