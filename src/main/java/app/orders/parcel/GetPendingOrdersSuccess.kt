/*
 * Same shape as GetOrdersSuccess but for pending orders. The list goes out through writeValue, and
 * CREATOR is ParcelCreator kind 1, which reads it back with readValue using this class's loader.
 */
package app.orders.parcel

import android.os.Parcel
import android.os.Parcelable
import androidx.paging.PagingData as DataList
import com.elmerio.models.Order
import app.base.ui.ParcelableBase as BaseParcelable

data class GetPendingOrdersSuccess(val pendingOrders: DataList<Order>) : BaseParcelable() {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(pendingOrders)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<GetPendingOrdersSuccess> =
            ParcelCreator(1) as Parcelable.Creator<GetPendingOrdersSuccess>
    }
}
