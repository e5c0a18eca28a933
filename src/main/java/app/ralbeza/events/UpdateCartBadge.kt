package app.ralbeza.events

import app.base.ui.ParcelableBase
import kotlinx.parcelize.Parcelize

/**
 * Asks the store shell to redraw the cart badge from the stored cart count.
 */
@Parcelize
object UpdateCartBadge : ParcelableBase()
