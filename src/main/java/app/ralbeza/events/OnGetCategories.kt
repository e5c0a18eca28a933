package app.ralbeza.events

import android.os.Parcel
import android.os.Parcelable
import utils.DrawableUtils
import com.elmerio.models.StoreCategory
import app.base.ui.ParcelableBase as BaseParcelable

data class OnGetCategories(val categories: ArrayList<StoreCategory>): BaseParcelable() {
    companion object CREATOR : Parcelable.Creator<OnGetCategories> by (ActionCreator(8) as Parcelable.Creator<OnGetCategories>)

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writes each category through its own writeToParcel in iteration order; what
            // writeSizeAndIterate writes the size before the elements.
            DrawableUtils.writeSizeAndIterate(categories, out).forEach { (it as StoreCategory).writeToParcel(out, flags) }
        }

}
