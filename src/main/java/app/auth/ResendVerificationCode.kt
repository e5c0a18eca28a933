/*
 * Singleton action that can travel in a Parcel; unparcelling yields this very object, so receivers
 * can match it by reference.
 */
package app.auth

import android.os.Parcel
import android.os.Parcelable
import app.ralbeza.events.ActionCreator
import app.base.ui.ParcelableBase as BaseParcelable

/**
 * Verification action: a new code was sent, so the verification screen restarts its resend countdown.
 */
object ResendVerificationCode : BaseParcelable() {
    override fun describeContents(): Int = 0

    // Only a marker int is written; ActionCreator tag 14 reads it back and returns this object.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    /**
     * Declared as a creator of Any, so anything it builds needs a cast.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<Any> = ActionCreator(14)
}
