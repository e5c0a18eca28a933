/*
 * Describes a user profile that Gson fills from JSON, with snake_case keys mapped to properties,
 * and that is passed as a Parcelable together with its nested phone record.
 */
package com.elmerio.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as JsonKey

@Parcelize
data class User(
    @JsonKey("first_name")
    val firstName: String? = "",
    @JsonKey("last_name")
    val lastName: String? = "",
    @JsonKey("loyalty_program_points")
    var loyaltyProgramPoints: Long? = null,
    val avatar: String? = null,
    val email: String? = null,
    val notifications: Long? = null,
    val phone:Mobile? = null,
    var gender: GenderType? = GenderType.male,
    val birthday: String? = null )
    : Parcelable {

    /**
     * Joins the two names with one space, so a null part shows as the word null and an empty one
     * leaves a stray space.
     */
    fun getFullName() = "$firstName $lastName"

    enum class GenderType{male,female}

    @Parcelize
    data class Mobile(
        val code: String? = null,
        val number: Long? = null,
        val country: String? = null)
        : Parcelable
}
