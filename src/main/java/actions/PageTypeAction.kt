package actions

import app.base.ui.ParcelableBase
import kotlinx.parcelize.Parcelize

/**
 * Tells the store shell which page is on screen.
 */
@Parcelize
data class PageTypeAction(val pageType: PageType) : ParcelableBase()
