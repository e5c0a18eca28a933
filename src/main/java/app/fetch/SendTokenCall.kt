package app.fetch

import kotlin.coroutines.Continuation

/**
 * Sends the push token through the store service's submitToken.
 */
class SendTokenCall(
    private val repository: StoreRepository2,
    private val token: String,
    completion: Continuation<*>?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = requestToken(repository, token)
}
