/*
 * Stores an ad list in the default shared preferences under app_ads: each item becomes its own
 * Gson JSON, and the pieces are joined by a fixed separator.
 */
package app.storage

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import android.preference.PreferenceManager

class AdsStorage(val context: Context) {
    fun saveAds(ads: ArrayList<*>) {
        context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), 0)
            .edit()
            .putString("app_ads", TextUtils.join("\u201a\u2017\u201a", ads.map { Gson().toJson(it) }))
            .apply()
    }
}
