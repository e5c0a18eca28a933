/*
 * Type token for JsonObject, so Gson can deserialize a response as a raw JSON tree.
 */
package app.fetch

import com.google.gson.reflect.TypeToken
import com.google.gson.JsonObject

class JsonResponseTypeToken2:TypeToken<JsonObject>()
