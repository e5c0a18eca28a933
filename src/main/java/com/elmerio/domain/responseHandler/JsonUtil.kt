/*
 * Pretty-prints and unescapes JSON text for logging.
 */
package com.elmerio.domain.responseHandler

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser

/**
 * Text helpers for HttpLogger's JSON bodies.
 */
object JsonUtil {

    /** The JSON text reindented for reading; text that is not JSON comes back unchanged. */
    fun formatJson(json: String): String = try {
        // HTML escaping is off, so characters such as < and = stay as typed; '{"a":1}' becomes
        // lines indented by two spaces.
        GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(JsonParser.parseString(json))
    } catch (e: Exception) {
        // Any parse failure, including input that is not JSON, falls back to the original text.
        json
    }

    /** Replaces each \uXXXX escape by the character it stands for. */
    fun decodeUnicode(text: String): String =
        Regex("\\\\u([0-9a-fA-F]{4})").replace(text) { it.groupValues[1].toInt(16).toChar().toString() }
}
