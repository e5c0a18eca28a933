package zh

import kotlinx.parcelize.Parcelize
import app.base.ui.ParcelableBase as BaseAction

/**
 * Confirms the report of the comment shown in the report sheet, as its confirm button does.
 */
@Parcelize
object ConfirmReportCommentAction : BaseAction()
