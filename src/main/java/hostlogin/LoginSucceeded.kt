package hostlogin

import kotlinx.parcelize.Parcelize
import app.base.ui.ParcelableBase as BaseParcelable

/**
 * Action a login screen hosted by HostLoginFragment sends once the user is logged in.
 */
@Parcelize
object LoginSucceeded : BaseParcelable()
