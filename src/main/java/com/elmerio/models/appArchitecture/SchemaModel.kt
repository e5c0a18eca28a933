package com.elmerio.models.appArchitecture

import android.os.Parcelable
import com.elmerio.models.AppSetting
import com.elmerio.models.Currency
import kotlinx.parcelize.Parcelize

/**
 * The store schema the splash screen loads: look, currencies, languages and settings.
 */
data class SchemaModel(
    val appData: AppData? = null,
    val currencies: ArrayList<Currency>? = null,
    val languages: Languages? = null,
    val settings: AppSetting? = null
) {

    data class Languages(
        val supported: ArrayList<Supported>? = null
    )

    /**
     * A language the store offers; isoCode is sent as the request language.
     */
    @Parcelize
    data class Supported(
        val name: String? = null,
        val isDefault: Boolean? = null,
        val isoCode: String? = null,
        val rtl: Boolean? = null
    ) : Parcelable
}
