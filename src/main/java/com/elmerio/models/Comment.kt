/*
 * A customer comment with its rating, author and an optional reply, which is itself a Comment, so
 * replies can nest. Comment is parcelled by hand. writeToParcel and CREATOR.createFromParcel must
 * keep the same field order and use the matching reader for each field.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable

data class Comment(
    val id: Long? = null,
    val content: String? = null,
    val commentDate: String? = null,
    val rating: Double? = null,
    val customer: Customer? = null,
    val reply: Comment? = null
) : Parcelable {

    /**
     * True when there is no positive rating, so the stars are hidden.
     */
    fun showRatingContainer() = (rating ?: 0.0) <= 0.0

    /**
     * True when there is no reply, so the reply box is hidden.
     */
    fun showReplayContainer() = reply == null

    /**
     * Nested values (customer, reply) go through writeValue, which tags null and the class.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        // content and commentDate use writeString, so createFromParcel must read them with
        // readString at the same two positions.
        parcel.writeString(content)
        parcel.writeString(commentDate)
        parcel.writeValue(rating)
        parcel.writeValue(customer)
        parcel.writeValue(reply)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Comment> {
        override fun createFromParcel(parcel: Parcel): Comment {
            // readValue uses this class loader to rebuild the nested Customer and Comment
            // parcelables.
            val loader = Comment::class.java.classLoader
            return Comment(
                parcel.readValue(loader) as Long?,
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(loader) as Double?,
                parcel.readValue(loader) as Customer?,
                parcel.readValue(loader) as Comment?
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Comment>(size)
    }
}
