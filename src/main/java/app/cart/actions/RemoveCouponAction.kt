/*
 * Singleton cart action that travels through a Parcel; its creator is typed to this class, so what
 * it builds needs no cast, and every copy is this one object.
 */
package app.cart.actions

import android.os.Parcel
import android.os.Parcelable
import app.blogs.ParcelCreator
import app.base.ui.ParcelableBase as BaseParcelable

/**
 * Cart action: the coupon was removed.
 */
object RemoveCouponAction : BaseParcelable() {
    override fun describeContents(): Int = 0

    // Only a marker int is written; ParcelCreator type 10 reads it back and returns this object.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<RemoveCouponAction> = ParcelCreator(10)
}
