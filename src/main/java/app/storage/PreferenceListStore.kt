/*
 * Reads a saved list back: the text is cut at the separator and each piece is parsed by Gson into
 * the given class, keeping the saved order.
 */
package app.storage

import android.content.Context
import android.preference.PreferenceManager
import com.google.gson.Gson

/**
 * Reads back a list saved the way AdsStorage and CategoriesStorage save one: JSON items joined
 * with the shared separator. The number names the list kind and is not read here.
 */
class PreferenceListStore(val context: Context, kind: Int) {

    /** A key with nothing saved gives an empty list. */
    fun <T> getList(type: Class<T>, key: String): ArrayList<T> {
        val saved = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), 0)
            .getString(key, null)
        if (saved.isNullOrEmpty()) return ArrayList()
        // Malformed JSON in any piece makes Gson throw JsonSyntaxException for the whole call.
        return saved.split("\u201a\u2017\u201a").mapTo(ArrayList()) { Gson().fromJson(it, type) }
    }
}
