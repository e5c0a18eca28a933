/*
 * Reads the list layout choice stored as JSON under list_type in the default shared preferences;
 * an empty or unset value parses to null, so Vertical is returned.
 */
package app.storage

import android.content.Context
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import android.preference.PreferenceManager
import java.io.StringReader

class ListTypeStorage(val context: Context) {
    fun getListType(): ListType {
        val listType = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
                .getString("list_type", "")
                .orEmpty()
        val jsonReader = JsonReader(StringReader(listType))
        jsonReader.isLenient = true
        return Gson().fromJson(jsonReader, ListType::class.java) ?: ListType.Vertical
    }
}
