package app.ralbeza.events

import app.base.ui.ParcelableBase
import kotlinx.parcelize.Parcelize

/**
 * Tells the store shell that the stored cart is still active on the server.
 */
@Parcelize
object CartIsActive : ParcelableBase()
