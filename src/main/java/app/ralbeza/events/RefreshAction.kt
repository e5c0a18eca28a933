package app.ralbeza.events

import app.base.ui.ParcelableBase
import kotlinx.parcelize.Parcelize

/**
 * Asks the store shell to fetch its stored cart again.
 */
@Parcelize
object RefreshAction : ParcelableBase()
