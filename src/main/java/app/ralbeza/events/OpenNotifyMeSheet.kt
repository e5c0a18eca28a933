/*
 * Parcelable event carrying a product id, an option id and its AvailabilityNotify;
 * OpenNotifyMeSheetCreator reads the three back in the same order writeToParcel writes them.
 */
package app.ralbeza.events

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.Product
import app.base.ui.ParcelableBase as BaseParcelable

data class OpenNotifyMeSheet(
    val productId: Long,
    val optionId: Long,
    val notifyMe: Product.AvailabilityNotify
) : BaseParcelable() {
    companion object CREATOR : Parcelable.Creator<OpenNotifyMeSheet> by OpenNotifyMeSheetCreator()

    /**
     * The two-argument form sets optionId to 0.
     */
    constructor(productId: Long, notifyMe: Product.AvailabilityNotify): this(productId,0,notifyMe)

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(productId)
        out.writeLong(optionId)
        notifyMe.writeToParcel(out,flags)
    }
}
