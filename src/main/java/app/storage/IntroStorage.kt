/*
 * Persists one flag, is_open_intro_images, in the default shared preferences; saveOpenIntro writes
 * it with apply and isIntroImagesOpen reads it, giving false until anything has been saved.
 */
package app.storage

import android.content.Context
import android.preference.PreferenceManager

class IntroStorage(val context: Context) {

    val isIntroImagesOpen : Boolean
        get() {
            val preferences = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
            return preferences.getBoolean("is_open_intro_images", false)
        }

    fun saveOpenIntro(isOpen: Boolean) {
        val preferences = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
        preferences.edit().putBoolean("is_open_intro_images", isOpen).apply()
    }
}
