package app.coroutine.state

import app.coroutine.core.CoroutineScope
import app.coroutine.core.SessionClearer
import app.coroutine.core.SuspendTask

class ClearContinuation(
    private val key: SuspendTask,
    private val owner: SuspendRunner
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Wait for the task to finish, then drop the owner's reference to it.
        (key as SessionClearer).clear()
        // Runs only after clear returns, so the register stays set while clearing is still in
        // progress.
        owner.register = null
    }
}
