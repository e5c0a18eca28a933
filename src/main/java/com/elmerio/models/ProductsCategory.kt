/*
 * A page of category products built on ResponseListModel, with sortOptions added. It is parcelled
 * by hand, using a different writer for each field.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * One page of a category's products, with the sort options the store offers for it.
 */
class ProductsCategory(
    data: ArrayList<Product>? = null,
    pagination: BaseModel.Pagination? = null,
    val sortOptions: ArrayList<SortOption>? = null
) : ResponseListModel<Product>(data, pagination), Parcelable {

    /**
     * SortOption is Serializable, not Parcelable, so the whole options list goes through
     * writeSerializable.
     */
    data class SortOption(
        val id: String? = null,
        val name: String? = null
    ) : Serializable

    /**
     * Writes the products, then the pagination, then the sort options; CREATOR reads them back in
     * this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeList tags each Product as a parcelable, so readArrayList needs the class loader to
        // rebuild them.
        parcel.writeList(data)
        // writeParcelable writes a null pagination as null, and readParcelable gives null back.
        parcel.writeParcelable(pagination, flags)
        parcel.writeSerializable(sortOptions)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ProductsCategory> {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        override fun createFromParcel(parcel: Parcel): ProductsCategory {
            val loader = ProductsCategory::class.java.classLoader
            return ProductsCategory(
                parcel.readArrayList(loader) as ArrayList<Product>?,
                parcel.readParcelable(loader),
                parcel.readSerializable() as ArrayList<SortOption>?
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ProductsCategory>(size)
    }
}
