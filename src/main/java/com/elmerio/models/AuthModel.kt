/*
 * Parcelable login-form state: the chosen tab (email or mobile), an optional code and contact
 * fields, with the country key and code preset.
 */
package com.elmerio.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthModel(
    var authType:TabType= TabType.Mobile,
    var code: String? =null,
    var mobile: String= "",
    var countryKey: String= "+966",
    var email: String = "",
    var countryCode: String = "SA",
) :Parcelable {

    enum class TabType{
        Email,
        Mobile,
    }
    enum class ResendCodeType{
        sms,
        voice,
        email,
    }

}
