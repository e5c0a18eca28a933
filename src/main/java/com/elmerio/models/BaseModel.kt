/*
 * The common shape of server replies, with a message, raw data and an error, plus the nested Error
 * and Pagination types. Writing it to a Parcel stores only message; data and error are left out.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Common part of the server's replies: a message, an optional error and the raw data.
 */
open class BaseModel(
    val message: String? = null,
    val data: Any? = null,
    val error: Error? = null
) : Parcelable {

    data class Error(
        val arrayErrorMessages: String? = null
    )

    @Parcelize
    data class Pagination(
        var currentPage: Int = 1,
        val next: String? = null,
        val links: Links? = null
    ) : Parcelable {
        @Parcelize
        data class Links(
            val next: String? = null
        ) : Parcelable
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(message)
    }

    override fun describeContents() = 0
}
