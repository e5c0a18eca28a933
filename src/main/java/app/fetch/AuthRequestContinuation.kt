/*
 * Performs one authentication call, sending the auth type name lowercased with Locale.ROOT and the
 * request map built from the model with no second argument.
 */
package app.fetch

import com.elmerio.models.AuthModel
import java.util.Locale

class AuthRequestContinuation(
    private val repository: AuthRepository,
    private val authModel: AuthModel,
) {
    suspend fun fetch() =
        repository.authService.authenticate(
            authModel.authType.name.lowercase(Locale.ROOT),
            AuthRepository.toRequestMap(authModel, null),
        )
}
