/*
 * Opens the order details screen in the store navigation host for the given order id, titled with
 * the orders page word under "details".
 */
package app.ralbeza.ui

import app.helpers.FeatureHelper
import com.elmerio.aloyayri.R
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment

class OpenOrderDetailsAction(private val fragment: RalbeZaFragment) : (Long) -> Unit {

    override fun invoke(orderId: Long) {
        fragment.navigate(
            R.id.action_global_orderDetails,
            FeatureHelper.createOrderArgs(orderId, fragment.languageWords.pages.orders["details"]),
            R.id.nav_host_store
        )
    }
}
