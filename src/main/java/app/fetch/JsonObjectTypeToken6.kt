/*
 * Gson type token for JsonObject, so decoding yields Gson's untyped tree.
 */
package app.fetch

import com.google.gson.reflect.TypeToken
import com.google.gson.JsonObject

class JsonObjectTypeToken6 : TypeToken<JsonObject>()
