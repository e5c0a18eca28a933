package app.ralbeza.ui

import app.ralbeza.events.DeferredEvent
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment

/** Kind 0 sends the deferred event to the fragment; any other kind launches its permission request. */
class RalbeZaDeferredAction(
    private val fragment: RalbeZaFragment,
    private val kind: Int
) : () -> Unit {

    /**
     * Only kind 0 sends DeferredEvent; every other value, negative included, launches the
     * permission request.
     */
    override fun invoke() {
        when (kind) {
            0 -> fragment.onAction(DeferredEvent)
            else -> fragment.permissionLauncher.launch(fragment.permissions)
        }
    }
}
