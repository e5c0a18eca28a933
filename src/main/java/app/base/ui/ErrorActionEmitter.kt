/*
 * Sends the one action given at construction into the view model's mutableError flow each time
 * emit is called.
 */
package app.base.ui

import com.elmerio.bases.BaseViewModel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

public class ErrorActionEmitter(
    private val model: BaseViewModel,
    private val action: ParcelableBase,
) {
    public suspend fun emit() {
        Mutex().withLock {
            model.mutableError.emit(action)
        }
    }
}
