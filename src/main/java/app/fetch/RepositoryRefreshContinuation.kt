/*
 * Wraps the auth service's refresh call and returns its JSON response.
 */
package app.fetch

import com.google.gson.JsonObject

class RepositoryRefreshContinuation(
    private val repository: AuthRepository
) {
    suspend fun invoke(): JsonObject {
        return repository.authService.refresh()
    }
}
