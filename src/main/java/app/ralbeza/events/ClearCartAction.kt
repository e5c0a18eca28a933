package app.ralbeza.events

import app.base.ui.ParcelableBase
import kotlinx.parcelize.Parcelize

/**
 * Asks the store shell to drop the stored cart and load a new one.
 */
@Parcelize
object ClearCartAction : ParcelableBase()
