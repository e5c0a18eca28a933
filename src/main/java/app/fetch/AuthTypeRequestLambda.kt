/*
 * Authenticates through authService, sending the model's auth type name in lowercase and the
 * request map built from the model.
 */
package app.fetch

import com.elmerio.models.AuthModel
import java.util.Locale

suspend fun authTypeRequestLambda(
        repository: AuthRepository,
        model: AuthModel
    ) =
        repository.authService.authenticate(
            model.authType.name.lowercase(Locale.ROOT),
            AuthRepository.toRequestMap(model, null)
        )
