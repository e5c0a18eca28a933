package app.cart.actions

import app.helpers.FeatureHelper
import com.elmerio.aloyayri.R
import com.elmerio.features.store.cart.CartFragment

class NavigateToOrderDetails(private val fragment: CartFragment) : Function1<Long, Unit> {
    override fun invoke(orderId: Long) {
        // The details title is looked up under the "details" key and is empty when that key is
        // absent.
        fragment.navigate(
            R.id.action_global_orderDetails,
            FeatureHelper.createOrderArgs(
                orderId,
                (fragment.languageWords.pages.orders as HashMap<String, String>)["details"].orEmpty()
            ),
            R.id.nav_host_store
        )
    }
}
