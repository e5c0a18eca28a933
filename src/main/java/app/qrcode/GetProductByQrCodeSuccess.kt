/*
 * A Parcelable result that carries the category of a scanned product. Writing hands off entirely
 * to the category's own writeToParcel, and reading goes through the shared ParcelCreator.
 */
package app.qrcode

import android.os.Parcel
import android.os.Parcelable
import app.orders.parcel.ParcelCreator
import com.elmerio.models.ProductsCategory
import app.base.ui.ParcelableBase as BaseParcelable

data class GetProductByQrCodeSuccess(val productsCategory: ProductsCategory) : BaseParcelable() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetProductByQrCodeSuccess> = ParcelCreator(23) as Parcelable.Creator<GetProductByQrCodeSuccess>
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(productsCategory) {
        writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0
}
