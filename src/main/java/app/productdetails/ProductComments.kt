/*
 * Parcelable event holding a product's comments, posted by ProductDetailsResponseHandler for kind
 * 3, with ParcelCreator(5) as its CREATOR.
 */
package app.productdetails

import android.os.Parcel
import app.orders.parcel.ParcelCreator
import com.elmerio.models.Comment
import app.base.ui.ParcelableBase as BaseParcelable

data class ProductComments(
    val comments: ArrayList<Comment>,
) : BaseParcelable() {

    /** From any list of the same items (ProductDetailsResponseHandler reads list responses untyped). */
    constructor(comments: List<Comment>) : this(ArrayList(comments))

    companion object {
        @JvmField
        val CREATOR = ParcelCreator(5)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes the count, then each comment's own fields with no class header per item, so the
        // reader has to know the item type.
        out.writeInt(comments.size)
        for (item in comments) {
            item.writeToParcel(out, flags)
        }
    }

    override fun toString(): String {
        return "GetProductComments(comments=$comments)"
    }
}
