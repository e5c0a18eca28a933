/*
 * Parcelable action pairing a bar position with a StoreCategory.
 */
package app.homepage

import android.os.Parcel
import android.os.Parcelable
import app.blogs.ParcelCreator
import app.base.ui.ParcelableBase as BaseParcelable
import com.elmerio.models.StoreCategory

data class OnChangeCategoriesBar(
    val position: Int,
    val category: StoreCategory
) : BaseParcelable() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnChangeCategoriesBar> = ParcelCreator(18)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Fields are written in a fixed order, the position int first and then the category's own
        // data, so a reader must consume them in the same order.
        dest.writeInt(position)
        category.writeToParcel(dest, flags)
    }
}
