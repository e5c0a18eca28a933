/*
 * Wraps one profile upload as a suspending call with no arguments: the constructor captures the
 * form values, and each invoke sends them through AuthRepository.profileUpdateUpload.
 */
package app.repositories

import app.fetch.AuthRepository
import app.fetch.profileUpdateUpload
import com.elmerio.models.User
import com.google.gson.JsonObject
import java.io.File
import kotlin.coroutines.Continuation

/**
 * Sends the profile form (names, optional image, birthday, gender) through profileUpdateUpload.
 */
class UpdateProfileRequest(
    private val repository: AuthRepository,
    private val firstName: String,
    private val lastName: String,
    private val imageFile: File?,
    private val imageName: String?,
    private val birthDay: String,
    private val genderType: User.GenderType,
    completion: Continuation<*>?
) : suspend () -> JsonObject {
    /**
     * The upload's result is cast to JsonObject, so any other result type throws
     * ClassCastException here.
     */
    override suspend fun invoke(): JsonObject =
        repository.profileUpdateUpload(firstName, lastName, imageFile, imageName, birthDay, genderType) as JsonObject
}
