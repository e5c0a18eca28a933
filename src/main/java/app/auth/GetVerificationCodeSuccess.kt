/*
 * Parcelable wrapper carrying one AuthModel, so it can travel in Android bundles.
 */
package app.auth

import com.elmerio.models.AuthModel
import kotlinx.parcelize.Parcelize
import app.base.ui.ParcelableBase as BaseParcelable

@Parcelize
data class GetVerificationCodeSuccess(val authModel: AuthModel): BaseParcelable()
