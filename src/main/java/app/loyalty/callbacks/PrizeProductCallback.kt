/*
 * Opens the product page for a prize by building a Product from its id alone, using 0 when the
 * prize has none, then closes the loyalty sheet.
 */
package app.loyalty.callbacks

import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramSheetFragmentNew
import com.elmerio.bases.BaseBottomSheetFragment.Companion.openProductDetails
import com.elmerio.models.LoyaltyProgram
import com.elmerio.models.Product

class PrizeProductCallback(private val fragment: LoyaltyProgramSheetFragmentNew) :
    Function1<LoyaltyProgram.PrizeItem, Unit> {
    override fun invoke(prizeItem: LoyaltyProgram.PrizeItem) {
        val product = Product(prizeItem.productID ?: 0L)
        fragment.openProductDetails(product)
        // The sheet is dismissed after opening product details.
        fragment.dismiss()
    }
}
