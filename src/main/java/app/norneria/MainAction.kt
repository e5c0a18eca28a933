package app.norneria

import app.base.ui.ParcelableBase
import kotlinx.parcelize.Parcelize

/** What a screen tells the activity through BaseFragment.sendMainAction. */
sealed class MainAction : ParcelableBase() {
    /** The store shell has started its own requests and set up the third-party services. */
    @Parcelize
    object INIT_SERVICES : MainAction()
}
