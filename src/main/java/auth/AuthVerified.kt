package auth

import com.elmerio.models.AuthModel
import kotlinx.parcelize.Parcelize
import app.base.ui.ParcelableBase as BaseParcelable

/**
 * Action sent once the verification code is accepted, carrying the verified AuthModel.
 */
@Parcelize
data class AuthVerified(val auth: AuthModel) : BaseParcelable()
