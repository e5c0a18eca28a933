/*
 * Keeps a schema model in the app's default shared preferences and reads it back, both whole and
 * as separate entries for app data, currencies, languages and settings. Saving writes the whole
 * model under one key, then each non-null part under its own key. Each getter leniently parses its
 * own entry; when that yields null it falls back to the whole stored model, then to an empty
 * default.
 */
package app.storage

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.elmerio.models.AppSetting
import com.elmerio.models.Currency
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.SchemaModel
import app.core2.AppTheme
import app.core2.loadMockSchema
import app.camera.ActionDispatcher
import prefs.PreferenceReader
import app.currency.CurrencySorter
import android.preference.PreferenceManager
import com.google.gson.stream.JsonReader
import io.sentry.Sentry
import java.io.StringReader

class SchemaStorage(val context: Context) {

    // --- Schema JSON ---

    fun saveSchemaModel(schemaModel: SchemaModel) {
        context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
            .edit()
            .putString("schema_model", Gson().toJson(schemaModel))
            .apply()
        // A null part leaves its old entry untouched, so a part saved earlier can outlive a newer
        // model that lacks it.
        schemaModel.appData?.let { appData ->
            context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
                .edit()
                .putString("app_data", Gson().toJson(appData))
                .apply()
        }
        // The sort happens in place, so the caller's currency list comes back reordered.
        schemaModel.currencies?.let { currencies ->
            currencies.sortWith(CurrencySorter.COMPARATOR)
            // Each currency is serialised on its own and the results are joined with the separator
            // string, rather than stored as one JSON array.
            val gson = Gson()
            // Currencies are stored as one string of JSON entries joined by a separator
            context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
                .edit()
                .putString(
                    "currencies", TextUtils.join("‚‗‚", currencies.map { gson.toJson(it) }
                        .toTypedArray<String>())
                )
                .apply()
        }
        schemaModel.languages?.let { languages ->
            context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
                .edit()
                .putString("languages", Gson().toJson(languages))
                .apply()
        }
        schemaModel.settings?.let { settings ->
            context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
                .edit()
                .putString("app_settings", Gson().toJson(settings))
                .apply()
        }
    }

    fun getSchemaModel(): SchemaModel {
        try {
            // An empty or missing entry makes Gson return null, and the lenient reader accepts
            // loosely formed JSON. A null result is replaced by loadMockSchema, but that fallback
            // is returned without being saved.
            return Gson().fromJson(JsonReader(StringReader(
                context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
                    .getString("schema_model", "") ?: ""
            )).apply { isLenient = true }, SchemaModel::class.java) as? SchemaModel
                ?: loadMockSchema(context)
        } catch (_: JsonSyntaxException) {
            // Stored schema is unreadable: drop it and store the fallback schema instead
            Sentry.configureScope(ActionDispatcher(this, 8))
            // Only a JsonSyntaxException reaches this branch; any other failure propagates to the
            // caller.
            context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
                .edit()
                .remove("schema_model")
                .apply()
            val mockSchema = loadMockSchema(context)
            // Saving the fallback rewrites schema_model and overwrites every part entry that the
            // fallback has.
            saveSchemaModel(mockSchema)
            return mockSchema
        }
    }

    // --- Schema-derived data ---

    fun getAppData2(): AppData {
        // The fallback call to getSchemaModel can itself replace stored data when the whole model
        // fails to parse.
        val appData = Gson().fromJson(
            JsonReader(StringReader(
                context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
                    .getString("app_data", "") ?: ""
            )).apply { isLenient = true }, AppData::class.java
        ) as? AppData ?: getSchemaModel().appData ?: AppData()
        // Screens are sorted and the theme updated on every call, not only when the data changes.
        appData.tabBar?.sortScreen()
        AppTheme.applyAppData(appData)
        return appData
    }

    fun getAppSettings(): AppSetting {
        val settings = Gson().fromJson(
            JsonReader(StringReader(
                context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
                    .getString("app_settings", "") ?: ""
            )).apply { isLenient = true }, AppSetting::class.java
        ) as? AppSetting
        // For example, an empty app_settings entry parses to null, so the settings come from the
        // stored model; if those are null too, an empty AppSetting is returned.
        return settings ?: getSchemaModel().settings ?: AppSetting()
    }

    /**
     * An empty list counts as missing, so a stored empty currency list still falls through to the
     * schema's currencies.
     */
    fun getCurrencies2(): java.util.ArrayList<Currency> =
        PreferenceReader(context, 6).readList(Currency::class.java, "currencies")
            .takeIf { it.isNotEmpty() }
            ?: getSchemaModel().currencies
            ?: java.util.ArrayList()

    /**
     * The same three-step fallback as the other getters, with an empty Languages as the last step.
     */
    fun getLanguages2(): SchemaModel.Languages =
        Gson().fromJson(JsonReader(StringReader(
            context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
                .getString("languages", "") ?: ""
        )).apply { isLenient = true }, SchemaModel.Languages::class.java) as? SchemaModel.Languages
            ?: getSchemaModel().languages ?: SchemaModel.Languages()
}
