/*
 * One function object serves as three fragment callbacks, and type picks the branch. Type 0 takes
 * a list and requests storage permissions. Type 1 takes a view and performs the view model's first
 * action. Any other type stores the string as statusText and then requests permissions.
 */
package order.events

import android.view.View
import com.elmerio.features.store.orderDetails.OrderDetailsFragment
import java.util.ArrayList

// type selects which of the fragment's callbacks this instance runs
class OrderDetailsFragmentCallback(
    private val fragment: OrderDetailsFragment,
    private val type: Int
) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        when (type) {
            0 -> {
                // The cast only checks the argument; a wrong type throws ClassCastException.
                p1 as ArrayList<*>
                fragment.permissionLauncher.launch(fragment.storagePermissions)
            }
            1 -> {
                p1 as View
                // first() throws when actions is empty.
                OrderDetailsFragment.performAction(
                    fragment,
                    fragment.viewModel.actions.first() as OrderActionBase
                )
            }
            else -> {
                fragment.statusText = p1 as String
                fragment.permissionLauncher.launch(fragment.storagePermissions)
            }
        }
    }
}
