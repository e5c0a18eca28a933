package app.ralbeza.events

import app.base.ui.ParcelableBase
import kotlinx.parcelize.Parcelize

/**
 * Asks the store shell to reload the user's profile and check the stored phone number.
 */
@Parcelize
object ReloadCartAction : ParcelableBase()
