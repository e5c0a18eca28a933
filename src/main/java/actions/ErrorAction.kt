package actions

import app.base.ui.ParcelableBase
import com.elmerio.domain.responseHandler.ApplicationError
import kotlinx.parcelize.Parcelize

/**
 * Carries an error up to the parent screen; null when the failure had no application error.
 */
@Parcelize
data class ErrorAction(val error: ApplicationError?) : ParcelableBase()
