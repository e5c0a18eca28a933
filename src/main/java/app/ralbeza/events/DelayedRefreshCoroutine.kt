/*
 * Waits six seconds, then reloads the view model's cart; cancelling during the wait skips the
 * reload.
 */
package app.ralbeza.events

import com.elmerio.features.ralbeZaFragment.RalbeZaViewModel
import kotlinx.coroutines.delay

class DelayedRefreshCoroutine(
    private val viewModel: RalbeZaViewModel
) {
    suspend operator fun invoke() {
        delay(6000L)
        viewModel.loadCart()
    }
}
