/*
 * Captures JsonObject as a runtime type, letting Gson produce an untyped JSON tree.
 */
package app.fetch

import com.google.gson.reflect.TypeToken
import com.google.gson.JsonObject

class JsonTypeToken: TypeToken<JsonObject>()
