/*
 * Rebuilds OpenNotifyMeSheet from a parcel by reading productId, then optionId, then the
 * AvailabilityNotify through its own creator, matching the write order exactly.
 */
package app.ralbeza.events

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.Product

class OpenNotifyMeSheetCreator : Parcelable.Creator<OpenNotifyMeSheet> {
    override fun createFromParcel(parcel: Parcel) = OpenNotifyMeSheet(
        parcel.readLong(),
        parcel.readLong(),
        Product.AvailabilityNotify.CREATOR.createFromParcel(parcel)
    )

    override fun newArray(size: Int): Array<OpenNotifyMeSheet?> = arrayOfNulls(size)
}
