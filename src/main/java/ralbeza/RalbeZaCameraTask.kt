/*
 * A coroutine body that holds the home fragment it was built with. When launched after a camera
 * grant, its only work is one call into that fragment.
 */
package ralbeza

import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Runs once the camera permission is granted on the home screen: builds the view again, as the
 * screen's own permission result does.
 */
class RalbeZaCameraTask(
    private val fragment: RalbeZaFragment,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.onViewReady()
    }
}
