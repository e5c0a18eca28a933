package app.ralbeza.events

import app.base.ui.ParcelableBase
import kotlinx.parcelize.Parcelize

/** The store shell's view states, handed to handleAction. */
sealed class RalbeZaViewTypes : ParcelableBase() {
    /** The shell as it starts: handleAction has nothing to change for it. */
    @Parcelize
    object DEFAULT : RalbeZaViewTypes()
}
