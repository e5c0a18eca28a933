/*
 * Stateless singleton action. Nothing is written to a parcel, and reading one returns the same
 * object, so identity checks still hold after unparceling.
 */
package auth

import android.os.Parcel
import android.os.Parcelable
import app.base.ui.ParcelableBase as BaseParcelable

/**
 * Action sent once a phone number's verification code is accepted.
 */
object VerificationSuccessAction : BaseParcelable() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {}

    @JvmField
    val CREATOR: Parcelable.Creator<VerificationSuccessAction> = object : Parcelable.Creator<VerificationSuccessAction> {
        override fun createFromParcel(parcel: Parcel): VerificationSuccessAction = VerificationSuccessAction

        // Returns an array of the requested size with every slot null.
        override fun newArray(size: Int): Array<VerificationSuccessAction?> = arrayOfNulls(size)
    }
}
