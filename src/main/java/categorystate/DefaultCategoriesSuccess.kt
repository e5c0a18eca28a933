/*
 * Parcelable success result holding the store categories that CategoriesResponseHandler has just
 * saved. Value semantics come from the list. writeToParcel emits the list size followed by each
 * StoreCategory's own fields, while CREATOR leaves reading back to the shared ParcelCreator.
 */
package categorystate

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.StoreCategory
import app.blogs.ParcelCreator
import app.base.ui.ParcelableBase as BaseParcelable
import utils.DrawableUtils
import java.util.ArrayList

class DefaultCategoriesSuccess(
    val categories : ArrayList<StoreCategory>
) : BaseParcelable() {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefaultCategoriesSuccess) return false
        if (categories != other.categories) return false
        return true
    }

    override fun hashCode(): Int {
        return categories.hashCode()
    }

    override fun toString(): String {
        return "GetDefaultCategoriesSuccess(categories=$categories)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writes the list size and hands back its iterator
        val iterator = DrawableUtils.writeSizeAndIterate(categories, dest)
        // Entries are written in list order, so a reader rebuilds the list in that same order.
        while (iterator.hasNext()) {
            (iterator.next() as StoreCategory).writeToParcel(dest, flags)
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR: Parcelable.Creator<DefaultCategoriesSuccess> = ParcelCreator(15)
    }
}
