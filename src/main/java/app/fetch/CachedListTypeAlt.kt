/*
 * Gives Gson the runtime type JsonObject for deserialization.
 */
package app.fetch

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class CachedListTypeAlt : TypeToken<JsonObject>()
