/*
 * Rebuilds a CreateNotificationsChannel from a Parcel by reading the entry count and then decoding
 * that many sound entries with the parcelize creator.
 */
package app.norneria

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.appArchitecture.AppData
import java.util.ArrayList
import kotlinx.parcelize.parcelableCreator

class CreateNotificationsChannelCreator : Parcelable.Creator<CreateNotificationsChannel> {
    override fun createFromParcel(parcel: Parcel): CreateNotificationsChannel {
        val temp = parcel.readInt()
        val channels = ArrayList<AppData.NotificationsSound>(temp)
        var idx = 0
        // Loops until idx equals the count, so a count of 0 gives an empty list and a count of 3
        // reads exactly three entries. A negative count makes the ArrayList constructor throw
        // before the loop.
        while (idx != temp) {
            channels.add(parcelableCreator<AppData.NotificationsSound>().createFromParcel(parcel))
            idx++
        }
        return CreateNotificationsChannel(channels)
    }

    override fun newArray(size: Int): Array<CreateNotificationsChannel?> {
        return arrayOfNulls(size)
    }
}
