/*
 * Writer and creator must agree on one int; a subclass parcels back as a plain OrderEventBase.
 */
package order.events

import android.os.Parcel
import android.os.Parcelable
import app.base.ui.ParcelableBase

/**
 * An order-details event without fields; its parcel holds a single 1, which the creator skips.
 */
open class OrderEventBase : ParcelableBase() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderEventBase> {
        override fun createFromParcel(parcel: Parcel): OrderEventBase {
            // Reads and drops the 1 so the parcel position moves past it.
            parcel.readInt()
            // Always a new base instance, whatever subclass was written.
            return OrderEventBase()
        }

        override fun newArray(size: Int): Array<OrderEventBase?> = arrayOfNulls(size)
    }
}
