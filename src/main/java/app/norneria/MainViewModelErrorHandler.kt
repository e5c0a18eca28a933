/*
 * Suspend error callback for the main view model's background refresh. Each error is logged at
 * warning level with its stack trace, and nothing else changes.
 */
package app.norneria

import android.util.Log
import com.elmerio.features.mainActivity.MainViewModel
import kotlin.coroutines.Continuation

/**
 * Error callback of the main view model's background store-data refresh: the refresh is not
 * something the user asked for, so a failure is only logged and the screen keeps its data.
 */
class MainViewModelErrorHandler(
    private val viewModel: MainViewModel,
    completion: Continuation<*>?
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(error: Throwable) {
        // The view model and completion given to the constructor play no part here.
        Log.w("MainViewModel", "store data refresh failed", error)
    }
}
