/*
 * Carries a case string and a message (read by Gson from the JSON key "msg"), and writes both into
 * a Parcel as two strings.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonKey

data class SendCommentResponse(val case: String?, @JsonKey("msg") val message: String?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(case)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SendCommentResponse> {
        override fun createFromParcel(parcel: Parcel): SendCommentResponse {
            // Reads the two strings in the order writeToParcel wrote them, so swapping either side
            // swaps the fields.
            return SendCommentResponse(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<SendCommentResponse?> {
            return arrayOfNulls(size)
        }
    }
}
