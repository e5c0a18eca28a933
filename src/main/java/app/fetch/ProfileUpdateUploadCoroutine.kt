/*
 * Builds a multipart form from profile fields and an optional image file, then sends its parts to
 * authService.updateProfile.
 */
package app.fetch

import com.elmerio.models.User
import java.io.File
import java.util.Date
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Upload profile (first/last name, avatar, birthday, gender) via multipart.
 */
suspend fun AuthRepository.profileUpdateUpload(
    firstName: String,
    lastName: String,
    uri: File?,
    fileName: String?,
    birthday: String,
    genderType: User.GenderType,
): Any? {

    val multipartBodyBuilder = MultipartBody.Builder()

    // All four text fields are added on every call; gender is sent as the enum constant's name.
    multipartBodyBuilder.addFormDataPart("birthday", birthday)
    multipartBodyBuilder.addFormDataPart("gender", genderType.name)
    multipartBodyBuilder.addFormDataPart("first_name", firstName)
    multipartBodyBuilder.addFormDataPart("last_name", lastName)


    if (uri != null) {
        // The extension is the text after the last dot: "me.photo.png" gives "png", so the part is
        // named "<current millis>.png" with type "image/png"; a null fileName gives a null
        // extension.
        val extension = fileName?.split(".")?.last()
        multipartBodyBuilder.addFormDataPart(
            name = "image_file",
            filename = "${Date().time}.${extension}",
            body = uri.asRequestBody(
                "image/${extension}".toMediaTypeOrNull(),
            ),
        )
    }
    val allParts = multipartBodyBuilder.build().parts
    return authService.updateProfile(allParts)
}
