package app.storage

import android.content.Context
import android.preference.PreferenceManager

class CurrencyStorage(val context: Context) {

    /**
     * Falls back to "SAR" when no currency has been saved.
     */
    val currentCurrency : String
        get() {
            val preferences = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
            // getString can still give null, so "SAR" is the default again here.
            return preferences.getString("current_currency", "SAR") ?: "SAR"
        }

    val currentSymbol : String
        get() {
            val preferences = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
            // The symbol falls back to "SAR" too, not to a currency sign.
            return preferences.getString("current_symbol", "SAR") ?: "SAR"
        }
}
