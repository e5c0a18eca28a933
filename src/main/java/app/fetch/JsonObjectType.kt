/*
 * Provides Gson's JsonObject as a TypeToken for Gson parsing calls.
 */
package app.fetch

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class JsonObjectType : TypeToken<JsonObject>()
