package app.ralbeza.events

import app.base.ui.ParcelableBase
import kotlinx.parcelize.Parcelize

/**
 * Asks the store shell to open the sheet that makes the user enter a mobile number.
 */
@Parcelize
object ForceUpdateMobileNumberAction : ParcelableBase()
