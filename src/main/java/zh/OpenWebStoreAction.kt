package zh

import kotlinx.parcelize.Parcelize
import app.base.ui.ParcelableBase as BaseAction

/**
 * Asks the comments screen to open a web address; the screen opens an absent url as "".
 */
@Parcelize
data class OpenWebStoreAction(val url: String?) : BaseAction()
