package app.productdetails

import app.base.ui.ParcelableBase
import kotlinx.parcelize.Parcelize

/**
 * Raised after the server's message is shown for ProductDetailsResponseHandler kind 6.
 */
@Parcelize
object CellType : ParcelableBase()
