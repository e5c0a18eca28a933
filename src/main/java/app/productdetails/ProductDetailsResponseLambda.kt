/*
 * Handles a product details response: non-null ProductDetails is delegated as
 * ProductDetailsLoaded, and on a first, non-silent load with the feature enabled the recommended
 * products are requested next. That result goes to ProductDetailsResponseHandler with kind 2,
 * which delegates MaybeYouLikeProducts.
 */
package app.productdetails

import app.notifications.NotificationSourceKind
import com.elmerio.features.store.productDetails.ProductDetailsViewModel
import com.elmerio.models.ProductDetails
import com.elmerio.models.ResponseModel

class ProductDetailsResponseLambda(
    private val viewModel: ProductDetailsViewModel,
    private val isRefresh: Boolean,
    private val isSilent: Boolean,
    private val productId: Long,
) : Function1<Any, Unit> {
    override fun invoke(response: Any) {
        val data = (response as ResponseModel).data as ProductDetails?
        data?.let {
            viewModel.runDelegate(
                ProductDetailsLoaded(
                    it
                )
            )
            // Refreshes and silent loads skip the extra request; null features or showYouMayLike
            // count as off.
            if (data.features?.showYouMayLike == true && !isRefresh && !isSilent) {
                val productsRepository = viewModel.productsRepository
                // The recommendations request is keyed by the productId passed in, not by the id
                // inside the response.
                productsRepository.request(
                    notificationSource = productsRepository.notificationSource,
                    searchSource = NotificationSourceKind.PRODUCT_DETAILS,
                    itemId = productId,
                    loadRequest = { productsRepository.maybeYouLikeRequest(productId) },
                ).run {
                    viewModel.collectOnSuccess(
                        this,
                        ProductDetailsResponseHandler(
                            viewModel,
                            2
                        )
                    )
                }
            }
        }
    }
}
