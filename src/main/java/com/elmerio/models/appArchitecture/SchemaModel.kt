/*
 * The top-level shape of the store schema; every part is nullable with a null default, so a
 * missing section stays null. SchemaModel and Languages are not Parcelable; only their nested
 * Currency and Supported can go into a bundle.
 */
package com.elmerio.models.appArchitecture

import android.os.Parcelable
import com.elmerio.models.AppSetting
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

    /**
     * One currency the store accepts: id, display name, code and symbol.
     */
    @Parcelize
    data class Currency(
        val id: Long? = null,
        val name: String? = null,
        val code: String? = null,
        val symbol: String? = null
    ) : Parcelable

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
