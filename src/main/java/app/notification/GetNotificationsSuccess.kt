/*
 * Wraps a paging stream of notifications as a parcelable result. writeToParcel stores the stream
 * through Parcel.writeValue, and the shared ParcelCreator, built with code 21, does the reading.
 */
package app.notification

import android.os.Parcel
import android.os.Parcelable
import androidx.paging.PagingData
import app.blogs.ParcelCreator
import com.elmerio.models.Notification
import app.base.ui.ParcelableBase as BaseParcelable

data class GetNotificationsSuccess(val notifications: PagingData<Notification>): BaseParcelable() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeValue(notifications)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GetNotificationsSuccess> = ParcelCreator(21)
    }
}
