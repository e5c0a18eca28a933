/*
 * Captures JsonObject as a Gson type, so parsing yields a raw JSON tree.
 */
package app.fetch

import com.google.gson.reflect.TypeToken
import com.google.gson.JsonObject

class JsonObjectTypeToken5 : TypeToken<JsonObject>()
