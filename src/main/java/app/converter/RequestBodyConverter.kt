/*
 * Turns a value into an OkHttp request body: the value is encoded as JSON text into a writer
 * through the stored codec, and that text is then wrapped with the configured media type.
 */
package app.converter

import app.json.JsonFormatBase
import app.runtime.CoroutineLauncher
import app.serialization.SerializationCodec
import app.text.JsonStringWriter
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Converter

internal class RequestBodyConverter<T>(
    private val contentType: MediaType,
    private val saver: SerializationCodec<T>,
    private val serializer: Serializer,
) : Converter<T, RequestBody> {
    override fun convert(value: T): RequestBody {
        val s = serializer.format as JsonFormatBase
        val writer = JsonStringWriter()
        val value = try {
            CoroutineLauncher.encodeToWriter(s, writer, saver, value)
            writer.toString()
        } finally {
            // Runs in finally so the writer is released even when encoding throws.
            writer.release()
        }
        return RequestBody.create(contentType, value)
    }
}
