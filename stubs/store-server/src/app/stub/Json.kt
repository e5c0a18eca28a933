/*
 * Builds Gson trees from Kotlin values and reads object fields leniently: a missing or wrongly
 * typed key gives null, false or an empty list.
 */
package app.stub

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject

// Small helpers to build and read Gson trees.

val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

fun tree(v: Any?): JsonElement = when (v) {
    null -> JsonNull.INSTANCE
    is JsonElement -> v
    else -> gson.toJsonTree(v)
}

/** An object of the given pairs; null values are left out. */
fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply {
    for ((k, v) in pairs) if (v != null) add(k, tree(v))
}

fun arr(items: Iterable<Any?>): JsonArray = JsonArray().apply { items.forEach { add(tree(it)) } }

fun JsonObject.str(key: String): String? = get(key)?.takeIf { it.isJsonPrimitive }?.asString
fun JsonObject.lng(key: String): Long? = get(key)?.takeIf { it.isJsonPrimitive }?.asString?.toDoubleOrNull()?.toLong()
fun JsonObject.dbl(key: String): Double? = get(key)?.takeIf { it.isJsonPrimitive }?.asString?.toDoubleOrNull()
fun JsonObject.bool(key: String): Boolean = get(key)?.takeIf { it.isJsonPrimitive }?.asBoolean ?: false
fun JsonObject.objOrNull(key: String): JsonObject? = get(key)?.takeIf { it.isJsonObject }?.asJsonObject
fun JsonObject.list(key: String): List<JsonElement> = get(key)?.takeIf { it.isJsonArray }?.asJsonArray?.toList() ?: emptyList()
fun JsonObject.objects(key: String): List<JsonObject> = list(key).filter { it.isJsonObject }.map { it.asJsonObject }
fun JsonObject.longs(key: String): List<Long> = list(key).mapNotNull { it.asString.toDoubleOrNull()?.toLong() }
fun JsonObject.copy(): JsonObject = deepCopy()

fun round2(v: Double): Double = Math.round(v * 100.0) / 100.0
