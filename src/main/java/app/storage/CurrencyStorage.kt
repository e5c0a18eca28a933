/*
 * Keeps the current currency code and symbol in the default shared preferences: saveCurrency
 * writes both in one edit, and the two getters read them back again on every access.
 */
package app.storage

import android.content.Context
import android.preference.PreferenceManager
import com.elmerio.models.Currency

class CurrencyStorage(val context: Context) {

    val currentCurrency : String
        get() {
            val preferences = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
            // Falls back to SAR when no code has been saved; the elvis only satisfies Kotlin's
            // nullable return from getString.
            return preferences.getString("current_currency", "SAR") ?: "SAR"
        }

    val currentSymbol : String
        get() {
            val preferences = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
            return preferences.getString("current_symbol", "SAR") ?: "SAR"
        }

    /** Stores the picked currency's code and symbol as the current ones. */
    fun saveCurrency(currency: Currency) {
        context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
            .edit()
            .putString("current_currency", currency.code)
            .putString("current_symbol", currency.symbol)
            .apply()
    }
}
