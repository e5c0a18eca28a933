/*
 * An amount with its currency code, parcelled by hand and formatted for display by formatPrice.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

/**
 * For example, Price(3.456, "USD").formatPrice(null) gives "3.46 USD", and Price(null,
 * null).formatPrice(null) gives "0.00 " with a trailing space.
 */
data class Price(
    val amount: Double? = null,
    val currency: String? = null
) : Parcelable {
    /**
     * Two decimals with a dot separator, then the currency, e.g. "12.50 SAR"; a missing amount
     * counts as 0 and a missing currency falls back to the price's own.
     */
    fun formatPrice(currency: String?): String =
        String.format(Locale.ENGLISH, "%.2f %s", amount ?: 0.0, currency ?: this.currency ?: "")

    /**
     * amount uses writeValue so that null survives, and currency uses writeString. Both are read
     * back in this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(amount)
        parcel.writeString(currency)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Price> {
        override fun createFromParcel(parcel: Parcel) =
            Price(parcel.readValue(Price::class.java.classLoader) as Double?, parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<Price>(size)
    }
}
