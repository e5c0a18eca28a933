package app.ralbeza.events

import app.base.ui.ParcelableBase
import kotlinx.parcelize.Parcelize

/**
 * Sent to the store shell by a deferred action once it may run.
 */
@Parcelize
object DeferredEvent : ParcelableBase()
