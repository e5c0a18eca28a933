/*
 * Holds one chosen option with its value, display details and flags, for Gson and for passing
 * through a Parcel. Gson skips fields marked @Transient by default, so JSON carries only id, value
 * and map_description, while the Parcel carries every field. writeToParcel and CREATOR must keep
 * the same field order.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonKey

data class SelectedOption(
    val id: Long? = null,
    var value: Any? = null,
    @Transient
    val optionName: String? = null,
    @Transient
    var valueName: String? = null,
    @Transient
    var isOutOfStock: Boolean,
    @Transient
    var isColor: Boolean = false,
    @Transient
    var isFile: Boolean = false,
    @Transient
    var isMap: Boolean = false,
    @JsonKey("map_description")
    var mapDescription : String? = null
) : Parcelable {
    override fun describeContents(): Int {

        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {

        // id needs a 0/1 flag before the long because a Parcel long cannot be null.
        if (id == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeLong(id)
        }

        // writeValue tags the value with its type, so readValue, given this class's loader, can
        // rebuild it.
        out.writeValue(value)

        out.writeString(optionName)
        out.writeString(valueName)
        // Booleans are written as 1 or 0 and read back as true for any nonzero int.
        out.writeInt(if (isOutOfStock) 1 else 0)
        out.writeInt(if (isColor) 1 else 0)
        out.writeInt(if (isFile) 1 else 0)
        out.writeInt(if (isMap) 1 else 0)
        out.writeString(mapDescription)

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SelectedOption> = object : Parcelable.Creator<SelectedOption> {

            override fun createFromParcel(parcel: Parcel): SelectedOption {

                return SelectedOption(

                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readValue(SelectedOption::class.java.classLoader),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),

                )

            }

            override fun newArray(i: Int): Array<SelectedOption?> {

                return arrayOfNulls(i)

            }

        }

    }
}
