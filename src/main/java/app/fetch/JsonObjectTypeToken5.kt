package app.fetch

import app.reflect.TypeToken
import com.google.gson.JsonObject

/**
 * No members; the JsonObject type argument is its whole content.
 */
class JsonObjectTypeToken5 : TypeToken<JsonObject>()
