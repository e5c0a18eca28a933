/*
 * The wrapper around the blog categories is parcelled by hand, while each BlogCategory uses the
 * code that Parcelize generates.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The blog's categories, shown as tabs above the articles.
 */
data class CustomBlogsModel(
    val categories: ArrayList<BlogCategory>? = null
) : Parcelable {

    @Parcelize
    data class BlogCategory(
        val id: Long? = null,
        var name: String? = null
    ) : Parcelable

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The whole list goes through writeValue, which writes each BlogCategory as a parcelable.
        // createFromParcel reads the list back with the class loader and casts it without checking
        // each element.
        parcel.writeValue(categories)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CustomBlogsModel> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel) = CustomBlogsModel(
            parcel.readValue(CustomBlogsModel::class.java.classLoader) as ArrayList<BlogCategory>?
        )

        override fun newArray(size: Int) = arrayOfNulls<CustomBlogsModel>(size)
    }
}
