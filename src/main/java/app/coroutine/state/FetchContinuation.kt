/*
 * Suspend lambda that returns whatever the owner runner's await yields.
 */
package app.coroutine.state

import app.coroutine.core.CoroutineScope

class FetchContinuation(private val owner: Runner) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = owner.await()
}
