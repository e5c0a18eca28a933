package app.ralbeza.events

import app.base.ui.ParcelableBase
import kotlinx.parcelize.Parcelize

/**
 * Asks the store shell to reload the cart.
 */
@Parcelize
object RefreshCartAction : ParcelableBase()
