/*
 * A singleton parcelable action that closes the QR preview. It carries no data, so parcelling it
 * writes a single marker int and reading it back yields this same object.
 */
package qrpreview

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator
import app.base.ui.ParcelableBase as BaseParcelable

/**
 * Action that closes the QR preview screen.
 */
object QrPreviewClose : BaseParcelable() {
    override fun describeContents(): Int = 0

    // Only a marker int is written; ParcelCreator type 18 reads it back and returns this object.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    /**
     * JvmField exposes CREATOR as a static field, which is where Android's parcel reader looks for
     * it by name.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<QrPreviewClose> = ParcelCreator(18)
}
