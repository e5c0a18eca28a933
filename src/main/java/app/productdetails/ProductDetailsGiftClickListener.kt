/*
 * Handles taps on the gift control. Nothing happens while the progress view shows, and logged-out
 * users get a UserLoginRequired main action. Logged-in users fetch gift options through the view
 * model when no gift texts are cached, or otherwise open a GiftInformation action built from the
 * cached gift images and texts.
 */
package app.productdetails

import android.view.View
import androidx.core.view.isVisible
import app.norneria.UserLoginRequired
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import kotlin.jvm.internal.Lambda

class ProductDetailsGiftClickListener(val fragment: ProductDetailsFragment) :
    (Any?) -> Any,
    Lambda<Any>(1) {

    override fun invoke(p1: Any?): Any {
        val aView = p1 as View
        // This is true only when the progress view exists and is hidden; a missing binding or
        // progress view gives false, so the tap is ignored.
        val isLoading = fragment.binding?.progress?.isVisible?.not() ?: false
        if (isLoading) {
            if (fragment.userShared.isLoggedIn()) {
                if (fragment.productDetails.giftTextsList.isNullOrEmpty()) {
                    with(fragment.viewModel) {
                        collectSafely(
                            flow = productsRepository.fetchGiftOptions(
                                fragment.productDetails.id
                            ),
                            onSuccess = ProductDetailsResponseHandler(this, 1)
                        )
                    }
                } else {
                    fragment.onAction(
                        GiftInformation(
                            productImages = fragment.productDetails.giftImagesList,
                            productTexts = fragment.productDetails.giftTextsList
                        )
                    )
                }
            } else {
                fragment.sendMainAction(UserLoginRequired)
            }
        }
        return Unit
    }


}
