/*
 * Suspending call that builds the multipart body and uploads just its parts through
 * productsService, returning the raw JSON.
 */
package app.fetch

import com.google.gson.JsonObject
import okhttp3.MultipartBody

class UploadPartsLambda(private val uncheckedNullNullable: StoreRepository, private val part: MultipartBody.Builder) {

  public suspend fun invoke(): JsonObject = uncheckedNullNullable.productsService.uploadParts(part.build().parts)

}
