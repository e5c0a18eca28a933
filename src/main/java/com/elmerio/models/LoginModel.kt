/*
 * Holds a login result that Gson fills from JSON, mapping snake_case keys and case strings onto
 * fields and enum constants, and flattens it to an Android Parcel and back. writeToParcel and
 * CREATOR must use the same field order, or every later field is misread.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.SerializedName as JsonKey

data class LoginModel(val case: Case,
                      var token: String?,
                      @JsonKey("refresh_token")  var refreshToken: String? = null,
                      var user: User? = null) : BaseModel() {
    /**
     * Gson picks the constant whose annotation matches the JSON string, so "authenticated_elmerio"
     * becomes AuthenticatedElmerio. The parcel stores the Kotlin name instead.
     */
    enum class Case {
        @JsonKey("new_customer")    NewCustomer,
        @JsonKey("authenticated")   Authenticated,
        @JsonKey("authenticated_mahly_app")   AuthenticatedMahly,
        @JsonKey("authenticated_elmerio")   AuthenticatedElmerio
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginModel> = object: Parcelable.Creator<LoginModel> {
            // Case.valueOf throws on an unknown name, and a null case string fails at the non-null
            // assertion.
            override fun createFromParcel(parcel: Parcel): LoginModel = with(parcel) {
                LoginModel(
                    Case.valueOf(readString()!!),
                    readString(),
                    readString(),
                    if (readInt() == 0) null
                    else parcelableCreator<User>().createFromParcel(this)
            )}

            override fun newArray(size: Int): Array<LoginModel?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(case.name)
            writeString(token)
            writeString(refreshToken)
            // A 1 or 0 marker goes before the user so the reader knows whether User's fields
            // follow.
            user?.also {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: run { writeInt(0) }
        }
    }

}
