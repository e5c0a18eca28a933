/*
 * Carries the server's cancel-order message as an order action event, and writes only that message
 * string to a parcel.
 */
package order.events

import android.os.Parcel
import android.os.Parcelable
import app.blogs.ParcelCreator

data class CancelOrderSuccess(val message: String) : OrderActionBase() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
    }

    companion object CREATOR :
        Parcelable.Creator<CancelOrderSuccess> by ParcelCreator(24)
}
