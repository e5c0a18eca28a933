package app.ralbeza.events

import app.base.ui.ParcelableBase
import kotlinx.parcelize.Parcelize

/**
 * Asks the store shell to select the cart tab of the bottom navigation.
 */
@Parcelize
object OpenCartTab : ParcelableBase()
