/*
 * Wraps authService.fetch on the given repository as a callable object.
 */
package app.fetch

class LocalFetchFunction(
    val source: AuthRepository
) {
    suspend operator fun invoke() = source.authService.fetch()
}
