/*
 * Builds a suspending lambda that uploads a cart item image through cartService, using the cart id
 * from cartIdShared as the token. Parts from a caller-supplied formData are sent unchanged;
 * otherwise a multipart body is assembled from the item id and an optional image file.
 */
package app.fetch

import com.google.gson.JsonObject
import java.io.File
import java.util.Date
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

internal fun ProductRepository.uploadCartImageLambda(
    formData: MultipartBody?,
    imageFile: File?,
    fileName: String?,
    cartItemId: Long
): suspend () -> JsonObject =
    {
        val token = cartIdShared.getCartId()
        val parts = formData?.parts ?: run {
            val requestBodyBuilder = MultipartBody.Builder()
            requestBodyBuilder.addFormDataPart("cart_item_id", cartItemId.toString())
            if (imageFile != null)
                // The file part is named with the current epoch millis plus the text after the
                // last dot of fileName, and that text also sets the media type, so photo.png
                // becomes <millis>.png sent as image/png.
                requestBodyBuilder.addFormDataPart(
                    "image_file",
                    "${Date().time}" + '.' + fileName?.split(".")?.last(),
                    imageFile.asRequestBody(
                        "image/${(fileName?.split(".")?.last())}".toMediaTypeOrNull()
                    )
                )
            requestBodyBuilder.build().parts
        }
        cartService.uploadCartItemImage(token, parts)
    }
