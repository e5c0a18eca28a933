/*
 * Parcelable success result carrying product search results whose element type is unchecked.
 * Equality, hash and text follow the list. Writing emits the list size and then each element
 * through writeParcelable, with reading back left to the shared ParcelCreator.
 */
package categorystate

import android.os.Parcel
import android.os.Parcelable
import app.blogs.ParcelCreator
import app.base.ui.ParcelableBase as BaseParcelable
import utils.DrawableUtils
import java.util.ArrayList

class SearchProductSuccess(
    val products : ArrayList<*>
) : BaseParcelable() {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchProductSuccess) return false
        if (products != other.products) return false
        return true
    }

    override fun hashCode(): Int {
        return products.hashCode()
    }

    override fun toString(): String {
        return "GetSearchProductSuccess(products=$products)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val iterator = DrawableUtils.writeSizeAndIterate(products, dest)
        while (iterator.hasNext()) {
            // Each element must be Parcelable or the cast throws; writeParcelable also records the
            // element's class so it can be recreated.
            dest.writeParcelable(iterator.next() as Parcelable, flags)
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR: Parcelable.Creator<SearchProductSuccess> = ParcelCreator(16)
    }
}
