/*
 * Every method here returns the same name; for package a.b the result is a.b_preferences.
 */
package prefs

import android.content.Context

/** Name of the app's default shared-preferences file: the package name followed by "_preferences". */
object PreferenceNames {

    @JvmStatic
    fun getDefaultName(context: Context): String = context.packageName + "_preferences"

    /**
     * Aliases kept so callers using any of these names read the same file.
     */
    @JvmStatic fun getPreferencesName(context: Context): String = getDefaultName(context)
    @JvmStatic fun getPreferenceFileName(context: Context): String = getDefaultName(context)
    @JvmStatic fun defaultSharedPreferencesName(context: Context): String = getDefaultName(context)
    @JvmStatic fun defaultName(context: Context): String = getDefaultName(context)
    @JvmStatic fun getDefaultPreferencesName(context: Context): String = getDefaultName(context)
}
