/*
 * Action that carries the special offers fetched for the cart and is parcelled as a counted list.
 */
package app.cart.actions

import android.os.Parcel
import android.os.Parcelable
import app.blogs.ParcelCreator
import com.elmerio.models.SpecialOffer
import app.base.ui.ParcelableBase as BaseParcelable

data class GetSpecialOfferSuccess(val offers: ArrayList<SpecialOffer>) : BaseParcelable() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // List size first, then each offer in order
        out.writeInt(offers.size)
        // Each offer writes its fields inline. An empty list leaves only the count 0, and the
        // reader needs that count to know how many offers follow.
        for (offer in offers) {
            offer.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetSpecialOfferSuccess> = ParcelCreator(7)
    }
}
