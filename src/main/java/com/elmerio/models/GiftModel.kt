/*
 * Holds optional gift details (a quantity, a sender name, and lists of images and texts) and
 * flattens them into a Parcel. writeToParcel writes the fields in declared order and CREATOR reads
 * them back in that order. Each list element is written by its own writeToParcel and rebuilt by
 * its type's creator, so the nested formats of ImageModel and GiftIText must match as well.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.SerializedName as JsonKey

data class GiftModel(
    val quantity: Long? = null,
    @field:JsonKey("sender_name") val senderName: String? = null,
    @field:JsonKey("gift_images") val giftImages: ArrayList<ImageModel>? = null,
    @field:JsonKey("gift_texts") val giftTexts: ArrayList<ProductDetails.GiftIText>? = null
): Parcelable {

    override fun describeContents() = 0

    // Each nullable value is preceded by an int flag: 0 for null, 1 when the value follows;
    // lists are then written as their size followed by each element.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (quantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(quantity)
        }
        // Parcel.writeString accepts null, so senderName needs no presence flag, and readString
        // returns null for it.
        parcel.writeString(senderName)
        if (giftImages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, two images write 1, 2, then each image's fields. An empty list writes
            // 1, 0 and reads back as an empty list, not null.
            parcel.writeInt(giftImages.size)
            for (image in giftImages) {
                image.writeToParcel(parcel, flags)
            }
        }
        if (giftTexts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(giftTexts.size)
            for (text in giftTexts) {
                text.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<GiftModel> {
        override fun createFromParcel(parcel: Parcel): GiftModel {
            return GiftModel(
                quantity = if (parcel.readInt() == 0) null else parcel.readLong(),
                senderName = parcel.readString(),
                giftImages = if (parcel.readInt() == 0) null else run {
                    val size = parcel.readInt()
                    val list = ArrayList<ImageModel>(size)
                    repeat(size) { list.add(ImageModel.CREATOR.createFromParcel(parcel)) }
                    list
                },
                giftTexts = if (parcel.readInt() == 0) null else run {
                    val size = parcel.readInt()
                    val list = ArrayList<ProductDetails.GiftIText>(size)
                    // GiftIText's creator is fetched through parcelableCreator, while ImageModel's
                    // is called directly as ImageModel.CREATOR.
                    repeat(size) { list.add(parcelableCreator<ProductDetails.GiftIText>().createFromParcel(parcel)) }
                    list
                })
        }

        override fun newArray(size: Int): Array<GiftModel?> {
            return arrayOfNulls(size)
        }
    }
}
