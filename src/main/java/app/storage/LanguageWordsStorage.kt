/*
 * Keeps the app's translated words as one Gson JSON string in the default shared preferences.
 * getLanguageWords parses the stored string leniently and, when it is empty or unset, reads the
 * bundled asset through getJSONFromAsset instead; saveLanguageWords overwrites the stored copy.
 */
package app.storage

import android.content.Context
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.elmerio.models.LanguageWords
import android.preference.PreferenceManager
import java.io.IOException
import java.io.StringReader

class LanguageWordsStorage(val context: Context) {
    fun getLanguageWords(): LanguageWords {
        val preferences = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
        val words = preferences.getString("language_words_model", "").orEmpty()
        val json = JsonReader(StringReader(words))
        json.isLenient = true
        // Falls back to the bundled translation file when nothing is stored
        return Gson().fromJson(json, LanguageWords::class.java) ?: Gson().fromJson(
            getJSONFromAsset(context, "mockData/translation_file.json").toString(),
            LanguageWords::class.java,
        )
    }

    /**
     * Reads the whole asset into a buffer sized by available() and decodes it as UTF-8; on
     * IOException it prints the stack trace and returns null.
     */
    private fun getJSONFromAsset(context: Context, jsonFilePath: String): String? {
        var json: String? = null
        try {
            val inputStream = context.getAssets().open(jsonFilePath)
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            json = String(buffer, charset("UTF-8"))
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        return json
    }

    /**
     * Once saved, this copy is what later reads return instead of the asset.
     */
    fun saveLanguageWords(languageWords: LanguageWords) {
        val preferences = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
        preferences.edit().putString("language_words_model", Gson().toJson(languageWords)).apply()
    }
}
