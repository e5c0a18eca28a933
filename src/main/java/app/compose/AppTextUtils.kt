/*
 * Kotlin object of helpers for Java callers: @JvmStatic makes each one a static method, and
 * @JvmOverloads adds logException overloads that leave out the trailing defaults.
 */
package app.compose

import android.util.Log
import com.elmerio.models.LanguageWords

/**
 * Shared text helpers: error logging, the app's translated words and string joining.
 */
object AppTextUtils {

    /**
     * Logs value under tag, with the throwable's stack trace when one is given.
     */
    @JvmStatic
    @JvmOverloads
    fun logException(value: Any?, tag: String = "exception", throwable: Throwable? = null) {
        // toString on a null value yields "null", so a null message still logs.
        Log.e(tag, value.toString(), throwable)
    }

    /**
     * The mobile app's translated word for key; "" when the key is missing.
     */
    @JvmStatic
    fun getWord(languageWords: LanguageWords, key: String): String = languageWords.mobileApp.strings[key]

    /**
     * first followed by second, with a null written as "null".
     */
    @JvmStatic
    fun concat(first: String?, second: Any?): String = first + second
}
