/*
 * Action that carries a loaded cart and is parcelled through the CartModel's own writeToParcel.
 */
package app.cart.actions

import android.os.Parcel
import android.os.Parcelable
import app.blogs.ParcelCreator
import com.elmerio.models.CartModel
import app.base.ui.ParcelableBase as BaseParcelable

data class GetCartItemsSuccess(val cartItems: CartModel) : BaseParcelable() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The cart writes its fields straight into this parcel with no type marker, so the creator
        // must read a CartModel in that same layout.
        cartItems.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetCartItemsSuccess> = ParcelCreator(6)
    }
}
