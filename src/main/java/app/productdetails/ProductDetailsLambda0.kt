/*
 * Each instance runs one fixed behaviour chosen by the flag given at construction. Every flag
 * returns Unit except flag 0, which returns a Boolean.
 */
package app.productdetails

import app.norneria.UserLoginRequired
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import kotlin.jvm.internal.Lambda

/**
 * No-argument callbacks of the product details screen, selected by [flag].
 */
class ProductDetailsLambda0(val fragment: ProductDetailsFragment, flagInt: Int) :
    Function0<Any>,
    Lambda<Any>(0) {

    val flag: Int = flagInt

    override fun invoke(): Any =
        when (flag) {
            // This is false when there are no arguments or the key is missing.
            0 -> fragment.arguments?.getBoolean("is_digital_cards") ?: false
            1 -> {
                when (flag) {
                    1 -> fragment.showOptionsSheet(isAddToCart = false, fromWallet = false)
                    else -> fragment.sendMainAction(UserLoginRequired)
                }
                Unit
            }

            else -> {
                // This branch is reached only for flags other than 0 and 1, so it sends
                // UserLoginRequired.
                when (flag) {
                    1 -> fragment.showOptionsSheet(isAddToCart = false, fromWallet = false)
                    else -> fragment.sendMainAction(UserLoginRequired)
                }
                Unit
            }
        }


}
