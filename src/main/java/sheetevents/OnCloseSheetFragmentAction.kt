package sheetevents

import android.os.Parcel
import android.os.Parcelable
import app.base.ui.ParcelableBase

/**
 * Sheet action: the sheet is done and closes itself.
 */
object OnCloseSheetFragmentAction : ParcelableBase() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    // Reads back the marker int and hands out the one instance.
    @JvmField
    val CREATOR: Parcelable.Creator<OnCloseSheetFragmentAction> = object : Parcelable.Creator<OnCloseSheetFragmentAction> {
        override fun createFromParcel(parcel: Parcel): OnCloseSheetFragmentAction = OnCloseSheetFragmentAction.also { parcel.readInt() }

        override fun newArray(size: Int): Array<OnCloseSheetFragmentAction?> = arrayOfNulls(size)
    }
}
