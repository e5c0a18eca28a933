/*
 * Stores the chosen language as Gson JSON under current_lang, plus two flags, all in the default
 * shared preferences. Reads go through getCurrentLanguage, which the language and currentLanguage
 * properties call again on every access, and saveLanguage replaces the stored JSON.
 */
package app.storage

import android.content.Context
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.elmerio.models.appArchitecture.SchemaModel.Supported
import android.preference.PreferenceManager
import java.io.StringReader

class LanguageStorage(val context: Context) {

    fun getCurrentLanguage(): Supported {
        val preferences = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
        val lang = preferences.getString("current_lang", "").orEmpty()
        val json = JsonReader(StringReader(lang))
        json.isLenient = true
        // An empty or unset value parses to null, so the default language from SchemaStorage's
        // getAppData2 is used next, and a default with iso code ar only if that is null too.
        return Gson().fromJson(json, Supported::class.java)
            ?: SchemaStorage(context).getAppData2().defaultLanguage
            ?: Supported(isDefault = true, isoCode = "ar")
    }

    /** The stored language; setting it saves it like [saveLanguage]. */
    var language: Supported
        get() = getCurrentLanguage()
        set(value) = saveLanguage(value)

    val currentLanguage: Supported
        /**
         * JvmName keeps this getter's JVM name from clashing with the getCurrentLanguage function
         * above.
         */
        @JvmName("currentLanguageValue") get() = getCurrentLanguage()

    fun saveLanguage(lang: Supported) {
        val preferences = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
        preferences.edit().putString("current_lang", Gson().toJson(lang)).apply()
    }

    fun isLanguageChanged(): Boolean {
        val preferences = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
        return preferences.getBoolean("is_lang_changed", false)
    }

    fun setLanguageChanged(isChanged: Boolean) {
        val preferences = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
        preferences.edit().putBoolean("is_lang_changed", isChanged).apply()
    }

    /**
     * Writes is_first_time_160; nothing in this class reads that key back.
     */
    fun setFirstTimeFlag(isFirstTime: Boolean) {
        val preferences = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
        preferences.edit().putBoolean("is_first_time_160", isFirstTime).apply()
    }
}
