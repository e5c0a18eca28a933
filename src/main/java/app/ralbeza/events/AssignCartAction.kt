package app.ralbeza.events

import app.base.ui.ParcelableBase
import kotlinx.parcelize.Parcelize

/**
 * Asks the store shell to merge the guest cart into the logged-in user's cart.
 */
@Parcelize
object AssignCartAction : ParcelableBase()
