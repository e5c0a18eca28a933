/*
 * A singleton sheet action with no fields. Parcelling it writes only one marker int.
 */
package sheetevents

import android.os.Parcel
import app.base.ui.ParcelableBase

/**
 * Sheet action: the sheet is done and closes itself.
 */
object OnCloseSheetFragmentAction : ParcelableBase() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
