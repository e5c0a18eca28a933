/*
 * With no saved language code, the given context comes back untouched. Otherwise the default
 * locale is set, and a copied configuration gets that locale and its layout direction.
 */
package app.theme

import android.content.Context
import android.content.res.Configuration
import app.storage.LanguageStorage
import java.util.Locale

/**
 * Gives a context whose resources use the language saved in LanguageStorage, and makes that
 * language the default locale.
 */
object LocaleContextWrapper {
    @JvmStatic
    fun wrap(context: Context): Context {
        val language = LanguageStorage(context).getCurrentLanguage().isoCode
        if (language.isNullOrEmpty()) return context
        val locale = Locale(language)
        // Set even when the context already matches, so later lookups of the default locale follow
        // the saved language.
        Locale.setDefault(locale)
        // A context already in this locale is returned as it is.
        if (context.resources.configuration.locales[0] == locale) return context
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        return context.createConfigurationContext(configuration)
    }
}
