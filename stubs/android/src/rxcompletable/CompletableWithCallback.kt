package rxcompletable

import io.reactivex.Completable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/**
 * Stands in for RxJava's internal peek operator: source with an action on completion and a
 * callback on error.
 */
class CompletableWithCallback(
    val source: Completable,
    val onComplete: Action,
    val onError: Consumer<in Throwable>,
)
