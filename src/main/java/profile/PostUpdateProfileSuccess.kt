/*
 * Parcelable event that carries an updated User. Writing is handed entirely to the User, and
 * reading is handed to a ParcelCreator built with 22.
 */
package profile

import android.os.Parcel
import android.os.Parcelable
import app.orders.parcel.ParcelCreator
import com.elmerio.models.User
import app.base.ui.ParcelableBase as BaseParcelable

data class PostUpdateProfileSuccess(
    val user: User
) : BaseParcelable() {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        user.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostUpdateProfileSuccess> = ParcelCreator(22) as Parcelable.Creator<PostUpdateProfileSuccess>
    }

}
