/*
 * Parcelable action whose parcel holds only the wrapped AuthModel.
 */
package auth

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.AuthModel
import parcel.ParcelCreator
import app.base.ui.ParcelableBase as BaseParcelable

/**
 * Action sent when the login request succeeds, carrying the AuthModel to verify.
 */
data class AuthSuccess(
    val identifier: AuthModel
) : BaseParcelable() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthSuccess> = ParcelCreator(20)
    }

    /**
     * Zero declares that the contents hold no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the model is written, so the creator passes the parcel straight to AuthModel's creator.
        identifier.writeToParcel(out, flags)
    }
}
