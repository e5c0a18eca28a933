/*
 * Parcelable event carrying a product's gift images and gift texts, either of which may be null.
 * GiftInformationCreator must read the fields in exactly the order writeToParcel writes them,
 * images before texts.
 */
package app.productdetails

import android.os.Parcel
import com.elmerio.models.ImageModel
import com.elmerio.models.ProductDetails
import app.base.ui.ParcelableBase as BaseParcelable

data class GiftInformation(
    val giftImagesList: ArrayList<ImageModel>?,
    val giftTextsList: ArrayList<ProductDetails.GiftIText>?
) : BaseParcelable() {

    companion object {
        @JvmField
        val CREATOR = GiftInformationCreator()
    }

    override fun describeContents() = 0

    override fun toString(): String {
        return "GetGiftInformation(giftImagesList=$giftImagesList, giftTextsList=$giftTextsList)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null list is written as 0; otherwise 1, the size and the items
        if (giftImagesList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // For two images the parcel gets 1, 2, then both images; an empty list gives 1, 0,
            // which reads back as an empty list rather than null.
            out.writeInt(giftImagesList.size)
            for (item in giftImagesList) {
                item.writeToParcel(out, flags)
            }
        }
        if (giftTextsList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(giftTextsList.size)
            for (item in giftTextsList) {
                item.writeToParcel(out, flags)
            }
        }
    }

}
