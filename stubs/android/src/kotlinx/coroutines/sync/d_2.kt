package kotlinx.coroutines.sync

/** Stands in for kotlinx.coroutines' private MutexImpl.CancellableContinuationWithOwner: the owner it holds the lock for. */
class d_2(@JvmField val g: Any?)
