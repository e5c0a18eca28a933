/*
 * Action that carries the cart returned once a coupon is added, parcelled through the CartModel's
 * writeToParcel.
 */
package app.cart.actions

import android.os.Parcel
import android.os.Parcelable
import app.blogs.ParcelCreator
import com.elmerio.models.CartModel
import app.base.ui.ParcelableBase as BaseParcelable

data class PostAddCouponSuccess(val cartItems: CartModel) : BaseParcelable() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The parcel content matches GetCartItemsSuccess exactly, so only the creator that reads
        // it tells the two apart.
        cartItems.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostAddCouponSuccess> = ParcelCreator(11)
    }
}
