/*
 * Wraps loaded order details as an order action event. It is not a data class, so equals, hashCode
 * and toString are written by hand, and all three depend only on orderDetails.
 */
package order.events

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.OrderDetails
import app.blogs.ParcelCreator

class GetOrderDetailsSuccess(val orderDetails: OrderDetails) : OrderActionBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetOrderDetailsSuccess) return false
        if (orderDetails != other.orderDetails) return false
        return true
    }

    override fun hashCode(): Int {
        return orderDetails.hashCode()
    }

    override fun toString(): String {
        return "GetOrdersDetailsSuccess(" +
                "orderDetails=$orderDetails" +
                ")"
    }

    /**
     * Delegates to OrderDetails, so the parcel holds only the details' own fields and none of the
     * inherited action, icon, title or subtitle.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        orderDetails.writeToParcel(parcel, flags)
    }

    companion object CREATOR :
        Parcelable.Creator<GetOrderDetailsSuccess> by ParcelCreator(26)

}
