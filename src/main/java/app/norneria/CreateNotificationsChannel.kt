/*
 * Carries a list of notification sound entries through a Parcel. writeToParcel writes a count and
 * then each entry. CreateNotificationsChannelCreator, registered as CREATOR, reads them back in
 * the same order.
 */
package app.norneria

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.appArchitecture.AppData
import app.base.ui.ParcelableBase as BaseParcelable
import java.util.ArrayList

data class CreateNotificationsChannel(
    val channels: ArrayList<AppData.NotificationsSound>
) :
    BaseParcelable() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateNotificationsChannel> = CreateNotificationsChannelCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count has to be written first because the creator reads it to know how many entries
        // follow. An empty list writes only 0.
        out.writeInt(channels.size)
        val iterator: Iterator<AppData.NotificationsSound> = channels.iterator()
        while (iterator.hasNext()) {
            val sound = iterator.next()
            sound.writeToParcel(out, flags)
        }
    }
}
