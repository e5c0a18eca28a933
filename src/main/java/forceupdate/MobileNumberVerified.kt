package forceupdate

import com.elmerio.models.AuthModel
import kotlinx.parcelize.Parcelize
import app.base.ui.ParcelableBase as BaseParcelable

/**
 * Action sent once the updated mobile number is verified, carrying the AuthModel.
 */
@Parcelize
data class MobileNumberVerified(val auth: AuthModel) : BaseParcelable()
