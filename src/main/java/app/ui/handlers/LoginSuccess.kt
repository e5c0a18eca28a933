/*
 * Wraps a LoginModel as a parcelable event whose parcel form is exactly the LoginModel's own,
 * which ParcelCreator type 22 reads back with LoginModel.CREATOR.
 */
package app.ui.handlers

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.LoginModel
import parcel.ParcelCreator
import app.base.ui.ParcelableBase as BaseParcelable

data class LoginSuccess(
    val loginModel: LoginModel
) : BaseParcelable() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginSuccess> = ParcelCreator(22)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        loginModel.writeToParcel(out, flags)
    }
}
