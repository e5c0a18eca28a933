package zh

import kotlinx.parcelize.Parcelize
import app.base.ui.ParcelableBase as BaseAction

/**
 * Asks the comments screen to open the details of the product a comment belongs to.
 */
@Parcelize
data class OpenProductAction(
    val productId: Long,
    val productTitle: String?,
    val productImage: String?
) : BaseAction()
