/*
 * Wraps a repository and a push token as a suspend function object; each invoke sends the token
 * again through requestToken.
 */
package app.fetch

import com.google.gson.JsonObject
import kotlin.coroutines.Continuation

/**
 * Sends the push token through the store service's submitToken.
 */
class SendTokenCall(
    private val repository: StoreRepository2,
    private val token: String,
    completion: Continuation<*>?
) : suspend () -> JsonObject {
    override suspend fun invoke(): JsonObject = requestToken(repository, token)
}
