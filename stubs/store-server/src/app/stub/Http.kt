/*
 * Turns raw HTTP exchanges into Request objects and matches them to handlers. A Request parses its
 * body lazily. The json property is filled only for non-form, non-multipart bodies that parse to
 * an object, form only for urlencoded bodies, and parts only for multipart bodies. param looks a
 * name up in the path, query, form, JSON and multipart fields, in that order. Route matches only
 * paths with the same segment count, capturing {named} segments. parseMultipart reads bytes as
 * ISO-8859-1 so file data round-trips unchanged.
 */
package app.stub

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.Headers
import java.net.URLDecoder
import java.nio.charset.StandardCharsets.ISO_8859_1
import java.nio.charset.StandardCharsets.UTF_8

// The plain HTTP parts of the stand-in store server: the request as the handlers see it, the
// reply, the route table entry and the body parsers (JSON, form, multipart).

/** One multipart part: a field (filename null) or a file. */
class Part(val name: String, val filename: String?, val contentType: String?, val data: ByteArray) {
    val text: String get() = String(data, UTF_8)
}

class Request(
    val method: String,
    val path: String,
    val pathParams: Map<String, String>,
    val query: Map<String, String>,
    val headers: Headers,
    val body: ByteArray,
    /** http://127.0.0.1:<port>/ : absolute URLs in answers start with it. */
    val baseUrl: String,
) {
    private val contentType = headers.getFirst("Content-Type") ?: ""

    val json: JsonObject? by lazy {
        if (body.isEmpty() || contentType.startsWith("multipart/") || contentType.startsWith("application/x-www-form"))
            null
        else runCatching { JsonParser.parseString(String(body, UTF_8)) }.getOrNull()
            ?.takeIf { it.isJsonObject }?.asJsonObject
    }

    val form: Map<String, String> by lazy {
        if (contentType.startsWith("application/x-www-form-urlencoded")) parseQuery(String(body, UTF_8)) else emptyMap()
    }

    val parts: List<Part> by lazy {
        if (contentType.startsWith("multipart/")) parseMultipart(body, contentType) else emptyList()
    }

    /** A value named [name] from the path, the query, a form, a JSON body or a multipart field. */
    fun param(name: String): String? =
        pathParams[name] ?: query[name] ?: form[name]
        ?: json?.get(name)?.let { if (it.isJsonNull) null else if (it.isJsonPrimitive) it.asString else it.toString() }
        ?: parts.firstOrNull { it.name == name && it.filename == null }?.text

    fun long(name: String): Long? = param(name)?.trim()?.toDoubleOrNull()?.toLong()
    fun int(name: String, default: Int): Int = param(name)?.trim()?.toDoubleOrNull()?.toInt() ?: default
    fun element(name: String): JsonElement? = json?.get(name)
    fun file(name: String): Part? = parts.firstOrNull { it.name == name && it.filename != null }
        ?: parts.firstOrNull { it.filename != null }

    fun bearer(): String? = headers.getFirst("Authorization")?.trim()
        ?.takeIf { it.startsWith("Bearer ", ignoreCase = true) }?.substring(7)?.trim()?.takeIf { it.isNotEmpty() }

    fun header(name: String): String? = headers.getFirst(name)
}

class Reply(val status: Int, val body: ByteArray, val contentType: String, val headers: Map<String, String> = emptyMap())

/** Thrown by a handler to answer an error; [data] goes into the body's "data". */
class HttpError(val status: Int, override val message: String, val data: JsonElement? = null) : RuntimeException(message)

/** One line of the route table: a method, a path pattern with {named} segments, a handler. */
class Route(val method: String, pattern: String, val handler: (Request) -> Reply) {
    private val segments = pattern.trim('/').split('/')
    val literals = segments.count { !it.startsWith("{") }

    fun match(path: List<String>): Map<String, String>? {
        if (path.size != segments.size) return null
        val params = HashMap<String, String>()
        for ((pattern, value) in segments.zip(path)) {
            if (pattern.startsWith("{")) params[pattern.trim('{', '}')] = value
            else if (pattern != value) return null
        }
        return params
    }
}

fun decode(s: String): String = URLDecoder.decode(s, UTF_8)

fun parseQuery(raw: String?): Map<String, String> =
    raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        val eq = it.indexOf('=')
        if (eq < 0) decode(it) to "" else decode(it.substring(0, eq)) to decode(it.substring(eq + 1))
    }

fun parseMultipart(body: ByteArray, contentType: String): List<Part> {
    val boundary = Regex("boundary=\"?([^\";]+)\"?").find(contentType)?.groupValues?.get(1) ?: return emptyList()
    // ISO-8859-1 maps each byte to one char, so file bytes survive the split unchanged.
    val text = String(body, ISO_8859_1)
    return text.split("--$boundary").drop(1).filter { !it.startsWith("--") }.mapNotNull { chunk ->
        val c = chunk.removePrefix("\r\n")
        val headerEnd = c.indexOf("\r\n\r\n")
        if (headerEnd < 0) return@mapNotNull null
        val head = c.substring(0, headerEnd)
        val content = c.substring(headerEnd + 4).removeSuffix("\r\n")
        val name = Regex("[; ]name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
        val filename = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
        val type = Regex("(?i)content-type:\\s*(.+)").find(head)?.groupValues?.get(1)?.trim()
        val data = content.toByteArray(ISO_8859_1)
        Part(name, filename, type, if (filename == null) String(data, UTF_8).toByteArray(UTF_8) else data)
    }
}
