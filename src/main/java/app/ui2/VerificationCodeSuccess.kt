/*
 * A parcelable wrapper around one AuthModel whose parcel form is just the AuthModel's own. CREATOR
 * uses factory kind 0, which reads the AuthModel and wraps it again.
 */
package app.ui2

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.AuthModel
import app.base.ui.ParcelableBase as BaseParcelable

data class VerificationCodeSuccess(val authModel: AuthModel) : BaseParcelable() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        authModel.writeToParcel(out, flags)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String {
        // Replaces the data-class default, so logs show this label rather than the class name.
        return "GetVerificationCodeSuccess(authModel=$authModel)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VerificationCodeSuccess> = ParcelCreatorFactory(0)
    }
}
