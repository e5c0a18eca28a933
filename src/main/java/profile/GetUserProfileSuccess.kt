/*
 * Parcelable event that carries a loaded User. Writing is handed entirely to the User, and reading
 * is handed to a ParcelCreator built with 21.
 */
package profile

import android.os.Parcel
import android.os.Parcelable
import app.orders.parcel.ParcelCreator
import com.elmerio.models.User
import app.base.ui.ParcelableBase as BaseParcelable

data class GetUserProfileSuccess(
    val user: User
) : BaseParcelable() {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        user.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetUserProfileSuccess> = ParcelCreator(21) as Parcelable.Creator<GetUserProfileSuccess>
    }

}
