/*
 * Turns a response body back into a value along one of two paths, fixed by which constructor built
 * the converter: a codec with a serializer decodes the whole body read as a string, while a Gson
 * instance with a type adapter streams from the body's character stream.
 */
package app.converter

import app.json.JsonFormatBase
import app.serialization.SerializationCodec
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import okhttp3.ResponseBody
import retrofit2.Converter

internal class ResponseBodyConverter<T> private constructor(
    private val loader: SerializationCodec<T>?,
    private val serializer: Serializer?,
    private val gson: Gson?,
    private val adapter: TypeAdapter<T>?
) : Converter<ResponseBody, T?> {

    constructor(loader: SerializationCodec<T>, serializer: Serializer) : this(loader, serializer, null, null)

    constructor(gson: Gson, adapter: TypeAdapter<T>) : this(null, null, gson, adapter)

    override fun convert(value: ResponseBody): T? {
        // Without a Gson instance the body is decoded through the serialization format.
        if (gson == null) {
            val string = value.string()
            return (serializer!!.format as JsonFormatBase).decode(loader!!, string)
        }
        val jsonReader = gson.newJsonReader(value.charStream())
        try {
            val result = adapter!!.read(jsonReader)
            // Trailing content after the value that was read fails the conversion rather than
            // being silently dropped.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
            return result
        } finally {
            // Closes the body on both success and failure of the Gson path.
            value.close()
        }
    }
}
