package app.ralbeza.events

import app.base.ui.ParcelableBase
import kotlinx.parcelize.Parcelize

/**
 * Asks the store shell to reload its data: a new cart and the categories.
 */
@Parcelize
object ReloadAction : ParcelableBase()
