/*
 * Holds one product option as read from JSON through Gson, whose SerializedName keys map
 * snake_case fields, together with on-device input state: visibility, entered values, images, free
 * text and upload progress. writeToParcel writes the fields in a fixed order, and the private
 * Parcel constructor reads them back in exactly that order. Each nullable field is written as a
 * 0/1 presence flag followed by its value, and each list is written as a flag, a size and then its
 * items. OptionValue uses the same scheme and is written inline inside the option's lists, so any
 * change to either writer must be matched in its reader.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Being a data class, equals, hashCode and copy cover every constructor property, including local
 * ones such as isVisibility and inputField; copy shares the same ArrayList instances rather than
 * duplicating them.
 */
data class ProductOption(
    val id: Long? = null,
    val name: String? = null,
    val description: String? = null,
    val type: String? = null,
    val required: Boolean? = null,
    @SerializedName("visibility_condition_value")
    val visibilityConditionValue: Long? = null,
    @SerializedName("visibility_condition_option")
    val visibilityConditionOption: Long? = null,
    @SerializedName("visibility_condition_type")
    val visibilityConditionType: ConditionType = ConditionType.Equal,
    val sort: Any? = null,
    @SerializedName("display_type")
    val displayType: String? = null,
    val advance: Boolean? = true,
    @SerializedName("visibility")
    val hasCondition: HasConditionEnum? = null, // Always | OnCondition
    val values: java.util.ArrayList<OptionValue>? = null,
    @SerializedName("not_same_day_order")
    val notSameDayOrder: Boolean? = null,
    @SerializedName("from_date_time")
    val fromDateTime: String? = null,
    @SerializedName("to_date_time")
    val toDateTime: String? = null,
    var isVisibility: Boolean = true, // local variable to check visibility of option
    val inputValues: java.util.ArrayList<OptionValue>? = arrayListOf(),
    val imagesUrl: java.util.ArrayList<ImageModel>? = arrayListOf(),
    var inputField: String = "",
    var uploadProgress: Int = 0
) : Parcelable {
    /**
     * Gson maps the JSON strings "=" and "!=" to these constants, while the parcel stores the
     * constant name and reads it back with valueOf, so renaming a constant breaks reading older
     * parcels.
     */
    enum class ConditionType {
        @SerializedName("=")
        Equal,
        @SerializedName("!=")
        NotEqual
    }
    /**
     * The Boolean is false for Always and true for OnCondition; only the constant name is
     * parceled, so the flag is restored from the constant on read.
     */
    enum class HasConditionEnum(val isVisibility: Boolean) {
        @SerializedName("always")
        Always(false),
        @SerializedName("on_condition")
        OnCondition(true)
    }
    data class OptionValue(
        val id: Long? = null,
        val name: String? = null,
        val price: Price? = null,
        @SerializedName("display_value")
        val displayValue: String? = null,
        val quantity: Int? = null,
        @SerializedName("image_url")
        val imageURL: String? = null,
        @SerializedName("is_out_of_stock")
        val isOutOfStock: Boolean? = null
    ) : Parcelable {
        /**
         * Declared in the body rather than the constructor, so it is left out of the parcel and of
         * equals and copy, and an unparceled value always starts unselected.
         */
        var isSelected: Boolean = false // local variable to check select value

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<OptionValue> = object : Parcelable.Creator<OptionValue> {
                override fun createFromParcel(source: Parcel) = OptionValue(source)
                override fun newArray(size: Int): Array<OptionValue?> = arrayOfNulls(size)
            }
        }
        // Each nullable value is preceded by a presence flag (0 = null)
        private constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )

        override fun describeContents() = 0
        /**
         * Writes id, name, price, displayValue, quantity, imageURL and isOutOfStock in the order
         * the private constructor reads them; for example, isOutOfStock = true writes 1 then 1,
         * and null writes a single 0.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(id)
            }
            writeString(name)
            if (price == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Price is written inline without a class tag, which is why the reader calls
                // Price.CREATOR directly.
                price.writeToParcel(this, flags)
            }
            writeString(displayValue)
            if (quantity == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(quantity)
            }
            writeString(imageURL)
            if (isOutOfStock == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isOutOfStock) 1 else 0)
            }
        }
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ProductOption> = object : Parcelable.Creator<ProductOption> {
            override fun createFromParcel(source: Parcel) = ProductOption(source)
            override fun newArray(size: Int): Array<ProductOption?> = arrayOfNulls(size)
        }

        // Reads a presence flag, then the size and the items of the list
        private fun <T> readNullableList(parcel: Parcel, creator: Parcelable.Creator<T>): java.util.ArrayList<T>? {
            // A list with two items is stored as 1, 2, item, item and comes back as a two-item
            // list; an empty list is stored as 1, 0 and comes back empty but non-null, unlike a
            // leading 0, which yields null.
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            val list = java.util.ArrayList<T>(size)
            for (index in 0 until size) {
                list.add(creator.createFromParcel(parcel))
            }
            return list
        }
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them. visibilityConditionType,
     * isVisibility, inputField and uploadProgress are non-null, so they have no presence flag.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        ConditionType.valueOf(parcel.readString()!!),
        parcel.readValue(ProductOption::class.java.classLoader),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else HasConditionEnum.valueOf(parcel.readString()!!),
        readNullableList(parcel, OptionValue.CREATOR),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        readNullableList(parcel, OptionValue.CREATOR),
        readNullableList(parcel, ImageModel.CREATOR),
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(id)
        }
        writeString(name)
        writeString(description)
        writeString(type)
        if (required == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (required) 1 else 0)
        }
        if (visibilityConditionValue == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(visibilityConditionValue)
        }
        if (visibilityConditionOption == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(visibilityConditionOption)
        }
        // Stored by name and rebuilt with valueOf, so an unknown name throws when the parcel is
        // read.
        writeString(visibilityConditionType.name)
        // writeValue writes a type tag before the value, which lets readValue rebuild sort without
        // a fixed type.
        writeValue(sort)
        writeString(displayType)
        if (advance == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (advance) 1 else 0)
        }
        if (hasCondition == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(hasCondition.name)
        }
        if (values == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The size is written before the items so readNullableList knows how many to read.
            writeInt(values.size)
            for (value in values) {
                value.writeToParcel(this, flags)
            }
        }
        if (notSameDayOrder == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (notSameDayOrder) 1 else 0)
        }
        writeString(fromDateTime)
        writeString(toDateTime)
        // isVisibility is non-nullable, so it is written as a bare 1 or 0 with no presence flag.
        writeInt(if (isVisibility) 1 else 0)
        if (inputValues == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(inputValues.size)
            for (value in inputValues) {
                value.writeToParcel(this, flags)
            }
        }
        if (imagesUrl == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(imagesUrl.size)
            for (image in imagesUrl) {
                // ImageModel is written inline, matching the ImageModel.CREATOR call in the
                // constructor.
                image.writeToParcel(this, flags)
            }
        }
        writeString(inputField)
        // This is the last field written and also the last one read.
        writeInt(uploadProgress)
    }

    /**
     * Empties both lists in place, because they are vals, so any other holder of the same list
     * sees them emptied. Null lists are skipped. uploadProgress, isVisibility and each value's
     * isSelected are left unchanged.
     */
    internal fun clearAllInputValues() {
        inputValues?.clear()
        imagesUrl?.clear()
        inputField =  ""
    }
}
