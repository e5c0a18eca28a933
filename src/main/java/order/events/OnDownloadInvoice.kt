/*
 * An order event that carries one message string for an invoice download, and parcels only that
 * message.
 */
package order.events

import android.os.Parcel
import android.os.Parcelable
import app.blogs.ParcelCreator

data class OnDownloadInvoice(val message: String) : OrderEventBase() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
    }

    companion object CREATOR :
        Parcelable.Creator<OnDownloadInvoice> by ParcelCreator(29)
}
