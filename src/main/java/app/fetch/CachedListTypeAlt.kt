package app.fetch

import com.google.gson.JsonObject
import sf.TypeToken

/**
 * Token for a raw JsonObject, so the payload stays unmapped to models.
 */
class CachedListTypeAlt : TypeToken<JsonObject>()
