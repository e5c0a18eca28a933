/*
 * Reads a stored string, splits it on the separator and parses each piece with Gson into the given
 * class.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.google.gson.Gson

/**
 * Reads the lists the storages save in the default shared preferences: each item as Gson JSON,
 * the items joined with the storages' separator.
 */
class PreferenceReader(context: Context, val kind: Int) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PreferenceNames.defaultSharedPreferencesName(context), 0)

    /** A missing key reads as an empty list; items keep their stored order. */
    fun <T> readList(type: Class<T>, key: String): ArrayList<T> {
        // A new Gson for every call; it holds no state between reads.
        val gson = Gson()
        val result = ArrayList<T>()
        // TextUtils.split treats the separator as a regular expression and returns an empty array
        // for an empty string.
        for (entry in TextUtils.split(preferences.getString(key, ""), "\u201a\u2017\u201a")) {
            // A piece that is not valid JSON makes fromJson throw, and the whole read fails.
            result.add(gson.fromJson(entry, type))
        }
        return result
    }
}
