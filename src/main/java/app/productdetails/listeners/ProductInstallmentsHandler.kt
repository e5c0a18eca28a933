/*
 * Opens the installments bottom sheet for an installment tapped in the header holder. The sheet
 * gets arguments built by createArguments and is shown on the MainActivity's fragment manager,
 * tagged with its class's simple name.
 */
package app.productdetails.listeners

import app.productdetails.ui.createArguments
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.store.productDetails.subControllers.InstallmentsBottomSheetFragment
import com.elmerio.models.ProductDetails
import viewutils.ViewUtils

class ProductInstallmentsHandler(
    val holder: ProductHeaderViewHolder,
) : (ProductDetails.ServicesBlocks.Installment) -> Unit {

    override fun invoke(installment: ProductDetails.ServicesBlocks.Installment) {
        // If this context doesn't resolve to a MainActivity, the safe cast yields null and the tap
        // does nothing.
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
