/*
 * Stores a category list in the default preferences under categories_list, each item as its own
 * Gson JSON, joined by the same separator that the ad and payment-method stores use.
 */
package app.storage

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import android.preference.PreferenceManager

class CategoriesStorage(val context: Context) {
    fun saveCategories(categoriesList: ArrayList<*>) {
        context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), 0)
            .edit()
            .putString("categories_list", TextUtils.join("\u201a\u2017\u201a", categoriesList.map { Gson().toJson(it) }))
            .apply()
    }
}
