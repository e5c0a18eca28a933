/*
 * Opens the add-coupon sheet with the cart's current coupon filled in, and wires its result to
 * ApplyCouponHandler, which stores and submits the new code.
 */
package app.cart.actions

import com.elmerio.features.store.cart.CartFragment
import com.elmerio.features.store.cart.subControllers.AddCouponSheetFragment
import androidx.core.os.bundleOf

class ShowAddCouponSheet(private val fragment: CartFragment) : Function0<Unit> {
    override fun invoke() {
        val sheetFragment = AddCouponSheetFragment()
        sheetFragment.onCouponApplied = ApplyCouponHandler(fragment)
        // A cart with no coupon yet passes an empty string under the "coupon" key.
        val coupon = fragment.appliedCoupon.name ?: ""
        sheetFragment.setArguments(bundleOf("coupon" to coupon))
        sheetFragment.show(
            fragment.childFragmentManager,
            "AddCouponSheetFragment"
        )
    }
}
