/*
 * Captures the LanguageWords type so Gson can deserialize into it.
 */
package app.fetch

import com.google.gson.reflect.TypeToken
import com.elmerio.models.LanguageWords

internal class LanguageWordsType : TypeToken<LanguageWords>()
