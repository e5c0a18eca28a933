/*
 * Saves payment methods under payment_methods in the default preferences, serialising each item
 * with Gson and joining them with the separator the ad and category stores use.
 */
package app.storage

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import android.preference.PreferenceManager

class PaymentMethodsStorage(val context: Context) {
    fun savePaymentMethods(list: ArrayList<*>) {
        val preferences = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
        preferences.edit().putString("payment_methods", TextUtils.join("\u201a\u2017\u201a", list.map { Gson().toJson(it) })).apply()
    }
}
