/*
 * A field-less parcelable produced by ParcelCreatorFactory(3); the parcel passed to its
 * constructor is not read.
 */
package payloads

import android.os.Parcel
import android.os.Parcelable
import app.ui2.ParcelCreatorFactory
import app.base.ui.ParcelableBase as BaseParcelable

/**
 * Parcelable that ParcelCreatorFactory kind 3 builds from a parcel; it carries no fields of its own.
 */
class ParcelableResponse(parcel: Parcel) : BaseParcelable() {
    override fun describeContents(): Int = 0

    /**
     * Writes nothing, so a read consumes nothing.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {}

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableResponse> = ParcelCreatorFactory(3)
    }
}
