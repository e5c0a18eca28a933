/*
 * Wraps the home page's first load as a suspend function of a CoroutineScope, so the view model
 * can launch it once; the scope argument is not read.
 */
package homeactions

import com.elmerio.features.store.homePage.HomePageViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Runs once in the view model's scope when HomePageViewModel is created: the first load of the
 * home page sections, with the loader shown.
 */
class HomePageInitBlock(
    private val viewModel: HomePageViewModel,
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The true argument is what shows the loader.
        viewModel.refreshHome(true)
    }
}
