/*
 * Wraps an AppData as a parcelable message whose parcel content is only what AppData itself
 * writes.
 */
package app.callbacks2

import android.os.Parcel
import android.os.Parcelable
import app.ralbeza.events.ActionCreator
import com.elmerio.models.appArchitecture.AppData
import app.base.ui.ParcelableBase as BaseParcelable

data class LoadData (val appData: AppData) : BaseParcelable() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        appData.writeToParcel(out, flags)
    }

   companion object{
       @JvmField val CREATOR: Parcelable.Creator<Any> = ActionCreator(21)
   }
}
