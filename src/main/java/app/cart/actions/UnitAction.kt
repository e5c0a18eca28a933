/*
 * Singleton action with no fields; writeToParcel puts only the int 1, which holds none of the
 * object's state.
 */
package app.cart.actions

import android.os.Parcel
import android.os.Parcelable
import app.blogs.ParcelCreator
import app.base.ui.ParcelableBase as BaseParcelable

object UnitAction : BaseParcelable() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<UnitAction> = ParcelCreator(12)
}
