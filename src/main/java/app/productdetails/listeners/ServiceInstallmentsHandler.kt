/*
 * Opens the installments bottom sheet for an installment tapped in the details holder's list. The
 * sheet's arguments come from createArguments, and it is shown on the MainActivity's fragment
 * manager under its class's simple name.
 */
package app.productdetails.listeners

import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.store.productDetails.subControllers.InstallmentsBottomSheetFragment
import com.elmerio.models.ProductDetails
import app.productdetails.ui.createArguments
import viewutils.ViewUtils

class ServiceInstallmentsHandler(
    val holder: ProductDetailsViewHolder,
) : (ProductDetails.ServicesBlocks.Installment) -> Unit {

    override fun invoke(installment: ProductDetails.ServicesBlocks.Installment) {
        val context = holder.binding.root.context
        (ViewUtils.getActivity(context) as? MainActivity)?.supportFragmentManager?.also {
            InstallmentsBottomSheetFragment()
                .apply {
                    arguments = createArguments(installment)
                }.show(
                    it,
                    InstallmentsBottomSheetFragment::class.java.simpleName
                )
        }
    }
}
