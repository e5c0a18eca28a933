package mo

/**
 * Stands in for kotlin.coroutines.intrinsics.CoroutineSingletons (internal in the stdlib): the
 * marker a suspending call returns when it suspends.
 */
object CoroutineSingletons {
    /**
     * Only this marker exists here; the stdlib enum also has UNDECIDED and RESUMED.
     */
    val COROUTINE_SUSPENDED: Any get() = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
