package app.ralbeza.events

import app.base.ui.ParcelableBase
import kotlinx.parcelize.Parcelize

/**
 * Asks the store shell to hide the ad a page showed through ShowAds; the home page sends it when
 * it stops.
 */
@Parcelize
object HideAds : ParcelableBase()
