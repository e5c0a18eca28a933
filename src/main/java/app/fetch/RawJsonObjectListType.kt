package app.fetch

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

/**
 * Subclass of TypeToken with its type argument fixed to JsonObject.
 */
class RawJsonObjectListType : TypeToken<JsonObject>()
