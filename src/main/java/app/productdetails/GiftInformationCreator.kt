/*
 * Rebuilds a GiftInformation from a parcel by reading the image list and then the text list, each
 * as flag, count and items, mirroring GiftInformation.writeToParcel.
 */
package app.productdetails

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.ImageModel
import com.elmerio.models.ProductDetails
import kotlinx.parcelize.parcelableCreator

class GiftInformationCreator : Parcelable.Creator<GiftInformation> {
    override fun createFromParcel(parcel: Parcel): GiftInformation {
        // Each list is preceded by a flag; 0 means the list is null
        val giftImages = if (parcel.readInt() == 0) null else parcel.readInt().let {
            val list = ArrayList<ImageModel>(it)
            repeat(it) { list.add(ImageModel.CREATOR.createFromParcel(parcel)) }
            list
        }
        val giftTexts = if (parcel.readInt() == 0) null else parcel.readInt().let {
            val list = ArrayList<ProductDetails.GiftIText>(it)
            // Texts are read through parcelableCreator and images through ImageModel.CREATOR.
            repeat(it) { list.add(parcelableCreator<ProductDetails.GiftIText>().createFromParcel(parcel)) }
            list
        }
        return GiftInformation(giftImages, giftTexts)
    }

    override fun newArray(size: Int): Array<GiftInformation?> {
        return arrayOfNulls(size)
    }
}
