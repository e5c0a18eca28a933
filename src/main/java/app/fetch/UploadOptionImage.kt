/*
 * Uploads an image for an option to the cart service as multipart parts, under the shared cart id.
 * The option id is always sent; an image part is added only when a file is given.
 */
package app.fetch

import com.google.gson.JsonObject
import java.io.File
import java.util.Date
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

internal suspend fun uploadOptionImage(
    productRepository: ProductRepository,
    file: File?,
    imageFileName: String?,
    optionId: Long,
): JsonObject {
    var imageExtension: String? = null
    val cartApiService = productRepository.cartService
    val cartId = productRepository.cartIdShared.getCartId()
    val multipartBuilder = MultipartBody.Builder()
    multipartBuilder.addFormDataPart("option_id", optionId.toString())
    file?.let { imageFile ->
        imageFileName?.let { fileName ->
            imageExtension = fileName.split(".").last()
        }
        multipartBuilder.addFormDataPart(
            "image_file",
            "${Date().time}.$imageExtension",
            imageFile.asRequestBody(
                "image/$imageExtension".toMediaTypeOrNull()
            )
        )
    }
    val parts = multipartBuilder.build().parts
    return cartApiService.uploadImage(cartId, parts)
}
