package app.fetch

import com.google.gson.JsonObject
import sf.a_2

/**
 * Subclass of a_2 with its type argument fixed to JsonObject.
 */
class RawJsonObjectType : a_2<JsonObject>()
