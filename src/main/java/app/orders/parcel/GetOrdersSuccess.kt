/*
 * Result that carries the orders' PagingData through a parcel. writeToParcel stores it with
 * writeValue, and CREATOR is a ParcelCreator of kind 0, which reads it back with readValue.
 */
package app.orders.parcel

import android.os.Parcel
import android.os.Parcelable
import androidx.paging.PagingData as DataList
import com.elmerio.models.Order
import app.base.ui.ParcelableBase as BaseParcelable

data class GetOrdersSuccess(val orders: DataList<Order>) : BaseParcelable() {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(orders)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<GetOrdersSuccess> =
            ParcelCreator(0) as Parcelable.Creator<GetOrdersSuccess>
    }
}
