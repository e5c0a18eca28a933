/*
 * Action that carries the quote returned for a special-price request;
 * SpecialPriceSuccessNavigation opens the order named by a quote's orderId.
 */
package app.cart.actions

import android.os.Parcel
import android.os.Parcelable
import app.blogs.ParcelCreator
import com.elmerio.models.RequestPriceQuote
import app.base.ui.ParcelableBase as BaseParcelable

data class RequestSpecialPriceSuccess(val quote: RequestPriceQuote) : BaseParcelable() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The quote is written inline with its own writeToParcel.
        quote.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequestSpecialPriceSuccess> = ParcelCreator(13)
    }
}
