/*
 * Holds a Gson type token for deserializing JSON into LanguageWords.
 */
package app.fetch

import com.google.gson.reflect.TypeToken
import com.elmerio.models.LanguageWords

class LanguageWordsTypeToken : TypeToken<LanguageWords>()
