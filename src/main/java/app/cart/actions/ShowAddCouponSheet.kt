package app.cart.actions

import com.elmerio.features.store.cart.CartFragment
import com.elmerio.features.store.cart.subControllers.AddCouponSheetFragment
import kotlin.jvm.functions.Function0
import utils.BundleUtils

class ShowAddCouponSheet(private val fragment: CartFragment) : Function0<Unit> {
    override fun invoke() {
        val sheetFragment = AddCouponSheetFragment()
        // Applying a coupon from the sheet sends the add-coupon request through
        // ApplyCouponHandler.
        sheetFragment.onCouponAppliedListener = ApplyCouponHandler(fragment)
        // A null coupon name becomes an empty string, so the sheet always receives a "coupon"
        // argument.
        val coupon = fragment.appliedCoupon.name ?: ""
        sheetFragment.setArguments(BundleUtils.bundleOf("coupon" to coupon))
        sheetFragment.show(
            fragment.childFragmentManager,
            "AddCouponSheetFragment"
        )
    }
}
