/*
 * Parcelable event wrapping one AdModel; writeToParcel delegates entirely to the model's own
 * writeToParcel, so the parcel layout is whatever AdModel writes.
 */
package app.ralbeza.events

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.AdModel
import app.base.ui.ParcelableBase as BaseParcelable

data class ShowAds(val adModel: AdModel): BaseParcelable() {
        companion object CREATOR : Parcelable.Creator<ShowAds> by (ActionCreator(10) as Parcelable.Creator<ShowAds>)
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        adModel.writeToParcel(out, flags)
    }
}
