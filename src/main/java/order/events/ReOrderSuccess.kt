/*
 * Reports a successful reorder with the server message and the cart id, and writes them to the
 * parcel in that order: message, then cartId.
 */
package order.events

import android.os.Parcel
import android.os.Parcelable
import app.blogs.ParcelCreator

data class ReOrderSuccess(val message: String, val cartId: Long) : OrderActionBase() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeLong(cartId)
    }

    companion object CREATOR :
        Parcelable.Creator<ReOrderSuccess> by ParcelCreator(27)

}
