package mainactivity

import kotlinx.parcelize.Parcelize
import app.base.ui.ParcelableBase as BaseParcelable

/**
 * Action sent to the screen that asked for a login, once the login has succeeded.
 */
@Parcelize
object LoggedInAction : BaseParcelable()
