/*
 * Carries one user as a parcelable result whose parcel form is just the user's own, rebuilt
 * through the shared ParcelCreator set in the companion.
 */
package app.lambdas

import android.os.Parcel
import android.os.Parcelable
import app.base.ui.ParcelableBase as BaseParcelable
import com.elmerio.models.User
import app.orders.parcel.ParcelCreator

data class GetUserDataSuccess(@JvmField val user: User) : BaseParcelable() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        user.writeToParcel(out, flags)
    }

    companion object {

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<GetUserDataSuccess> =
            ParcelCreator(29) as Parcelable.Creator<GetUserDataSuccess>
    }
}
