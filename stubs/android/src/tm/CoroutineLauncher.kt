package tm

/**
 * Stands in for the stdlib's ResultKt.throwOnFailure (internal there): rethrows the failure a
 * suspend lambda's state machine was resumed with.
 */
object CoroutineLauncher {
    fun throwOnFailure(result: Any?) {
        if (result is Result<*>) result.getOrThrow()
    }
}
