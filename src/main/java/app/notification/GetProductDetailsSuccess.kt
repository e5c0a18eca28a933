/*
 * Wraps product details as a parcelable result. Writing delegates to ProductDetails.writeToParcel,
 * so no type tag is written, unlike the writeValue used by its sibling results; reading goes
 * through ParcelCreator code 22.
 */
package app.notification

import android.os.Parcel
import android.os.Parcelable
import app.blogs.ParcelCreator
import com.elmerio.models.ProductDetails
import app.base.ui.ParcelableBase as BaseParcelable

data class GetProductDetailsSuccess(val productDetails: ProductDetails): BaseParcelable() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        productDetails.writeToParcel(out, flags)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GetProductDetailsSuccess> = ParcelCreator(22)
    }
}
