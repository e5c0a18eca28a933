/*
 * Retry step for storage access on order details, run from the snackbar.
 */
package orderdetails

import com.elmerio.features.store.orderDetails.OrderDetailsFragment

/**
 * Run from the permission snackbar after the app settings open: asks for the storage permission
 * again.
 */
class OrderDetailsAction(
    private val fragment: OrderDetailsFragment,
    private val kind: Int
) : (ArrayList<String>) -> Unit {
    override fun invoke(permissions: ArrayList<String>) {
        // Relaunches with the fragment's storagePermissions; the outcome arrives through the
        // callback registered with requestPermission.
        fragment.requestPermission.launch(fragment.storagePermissions)
    }
}
