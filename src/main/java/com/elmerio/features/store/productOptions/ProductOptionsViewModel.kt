package com.elmerio.features.store.productOptions

import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.cart.actions.GetCartItemsSuccess
import app.fetch.ProductRepository
import app.productoptions.callbacks.OnUploadFileSuccess
import app.productoptions.callbacks.OnUploadImageOptionSuccess
import app.productoptions.callbacks.ProductOptionsDismiss
import com.elmerio.models.SelectedOption
import okhttp3.MultipartBody
import java.io.File

@HiltViewModel
class ProductOptionsViewModel @Inject constructor(private val cartRepository: ProductRepository) : BaseViewModel() {

    /** Adds the product with its options to the cart; the sheet is dismissed once the cart answers. */
    fun addProductToCart(productId: Long, quantity: Int, options: ArrayList<SelectedOption>) {
        getResult(cartRepository.addToCart(productId, quantity, options)) {
            runAction(ProductOptionsDismiss)
        }
    }

    /** Updates the cart item's quantity, note and options; the sheet gets the updated cart. */
    fun updateProductQuantity(itemId: Long, quantity: Int, note: String, options: ArrayList<SelectedOption>) {
        getResult(cartRepository.updateCartItem(quantity, itemId, note, options.mapTo(ArrayList()) { mapOf("id" to it.id, "value" to it.value) })) {
            runAction(GetCartItemsSuccess(it))
        }
    }

    /** Uploads the picked image of an image option; a missing "filePath" becomes an empty string. */
    fun uploadOptionImage(optionId: Long, file: File, fileName: String) {
        getResult(cartRepository.uploadAttachment(optionId, file, fileName)) {
            runAction(OnUploadImageOptionSuccess(it.get("filePath")?.asString ?: ""))
        }
    }

    /** Uploads the picked file of a file option with the progress-reporting body. */
    fun uploadOptionFile(optionId: Long, file: File, fileName: String, body: MultipartBody) {
        getResult(cartRepository.uploadImage(optionId, file, fileName, body)) {
            runAction(OnUploadFileSuccess(it.get("filePath")?.asString ?: ""))
        }
    }
}
