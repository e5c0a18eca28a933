package app.storage

import android.content.Context
import prefs.PreferenceNames

class IntroStorage(val context: Context) {

    /**
     * False until something stores the flag.
     */
    val isIntroImagesOpen : Boolean
        get() {
            val preferences = context.getSharedPreferences(PreferenceNames.getDefaultName(context), Context.MODE_PRIVATE)
            return preferences.getBoolean("is_open_intro_images", false)
        }
}
