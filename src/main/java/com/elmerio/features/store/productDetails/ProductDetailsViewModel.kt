/*
 * Turns each product page request into a repository call and a result action. Every method passes
 * its repository result to getResult, or collectSafely for option uploads, and on success posts an
 * action that the fragment's onAction handles. No state is kept, so calls are independent and the
 * fragment decides their order.
 */
package com.elmerio.features.store.productDetails

import app.base.ui.ShowSuccessMessage
import app.storage.CartStorage
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.SelectedOption
import app.ralbeza.events.PostQuickAddToCart
import app.productdetails.GetTableSizeSuccess
import app.productdetails.GiftInformation
import app.productdetails.MaybeYouLikeProducts
import app.productdetails.OnUploadFileSuccess
import app.productdetails.ProductComments
import app.productdetails.ProductDetailsLoaded
import app.productdetails.ProductOffers
import app.fetch.ProductRepository
import app.fetch.StoreRepository
import okhttp3.MultipartBody
import java.io.File

/**
 * Store queries go through productsRepository. Adding to the cart and option uploads go through
 * cartRepository.
 */
class ProductDetailsViewModel(
    val productsRepository: StoreRepository,
    val cartRepository: ProductRepository,
    val cartShared: CartStorage
) : BaseViewModel() {

    /**
     * Whether the load succeeds, and which product comes back, decide whether the fragment
     * redraws.
     */
    fun loadProduct(productId: Long, isLoggedIn: Boolean = false) {
        // The isLoggedIn argument is passed through to the repository.
        getResult(productsRepository.fetchProductDetails(productId, isLoggedIn)) { product ->
            runAction(ProductDetailsLoaded(product))
        }
    }

    fun loadComments(productId: Long) {
        getResult(productsRepository.getComments(productId, 1, 3)) { comments ->
            runAction(ProductComments(comments))
        }
    }

    /**
     * A null response sends nothing; otherwise the response's message is shown.
     */
    fun reviewOnProduct(productId: Long, rate: Double, comment: String) {
        // Used by the adapter's review callback with the rating and text typed in the comment
        // cell.
        getResult(productsRepository.addReview(productId, rate, comment)) { response ->
            response?.let { runAction(ShowSuccessMessage(it.message)) }
        }
    }

    fun addProductToCart(
        productId: Long,
        selectedProductQuantity: Int,
        options: ArrayList<SelectedOption>,
        fromWallet: Boolean
    ) {
        // The response value is not read: success alone posts PostQuickAddToCart, with fromWallet
        // passed through.
        getResult(cartRepository.addToCart(productId, selectedProductQuantity, options)) {
            runAction(PostQuickAddToCart(productId, fromWallet))
        }
    }

    fun uploadImage(productId: Long, hasCondition: Boolean, mainImageId: Long?) {
        // A null response or a null url posts nothing, so the fragment's mainImageId stays set.
        getResult(productsRepository.appendProductImage(productId, hasCondition, mainImageId)) { response ->
            response?.url?.let { runAction(OnUploadFileSuccess(it)) }
        }
    }

    /**
     * Uploads a file picked for the option [optionId] with a body that reports its progress; the
     * stored file's address comes back as an upload success.
     */
    fun uploadOptionImage(optionId: Long, file: File, fileName: String, body: MultipartBody) {
        // Success handling is delegated to the response handler built with this view model.
        collectSafely(
            flow = cartRepository.uploadImage(optionId, file, fileName, body),
            onSuccess = app.productdetails.ProductDetailsResponseHandler(this, 7)
        )
    }

    fun productSizeGuide(productId: Long) {
        getResult(productsRepository.getTableSize(productId)) { response ->
            response?.let { runAction(GetTableSizeSuccess(it)) }
        }
    }

    fun productOffers(productId: Long, quantity: Int) {
        // The offers are posted as they come; the fragment resizes only for a non-empty list.
        getResult(productsRepository.getOffersList(productId, quantity)) { offers ->
            runAction(ProductOffers(offers))
        }
    }

    fun getProductGiftInfo(productId: Long) {
        // A null answer posts nothing, and no gifting sheet opens.
        getResult(productsRepository.getProductGiftInfo(productId)) { giftInfo ->
            giftInfo?.let {
                runAction(
                    GiftInformation(
                        giftImagesList = it.giftImages,
                        giftTextsList = it.giftTexts
                    )
                )
            }
        }
    }

    fun getMaybeYouLikeProducts(productId: Long) {
        // The suggested products are appended to the adapter's list.
        getResult(productsRepository.getMaybeYouLikeProducts(productId, false)) { products ->
            runAction(MaybeYouLikeProducts(products))
        }
    }

    fun notifyWhenAvailable(productId: Long, code: String, mobile: String, email: String, name: String) {
        // The repository takes a list of ids, so the single product id is wrapped in one.
        val productsIds = ArrayList<Long>()
        productsIds.add(productId)
        getResult(productsRepository.notifyWhenAvailable(productsIds, code, mobile, email, name)) { response ->
            response?.let { runAction(ShowSuccessMessage(it.message)) }
        }
    }

    /**
     * Sends a signed-in buyer's contact details for the product's quick order, the same request
     * the quick order sheet sends with the details a guest types in.
     */
    fun submitGuestDetails(productId: Long, code: String, mobile: String, email: String, name: String) =
        notifyWhenAvailable(productId, code, mobile, email, name)
}
