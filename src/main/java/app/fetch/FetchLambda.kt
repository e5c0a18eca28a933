/*
 * Calls fetch on the repository's auth service and returns its result.
 */
package app.fetch

class FetchLambda(private val repository: AuthRepository) {

    suspend fun invoke() = repository.authService.fetch()

}
