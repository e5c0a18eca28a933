/*
 * Retrofit factory that builds request and response converters for any declared type, looking up a
 * codec for that type in the serializer's format module and pairing it with the shared serializer.
 */
package app.converter

import app.json.JsonFormatBase
import app.lookup.EnumEntriesFactory
import java.lang.reflect.Type
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

internal class SerializationConverterFactory(
    private val contentType: MediaType,
    private val serializer: Serializer
) : Converter.Factory() {
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        // The factory never returns null, so it claims every type Retrofit offers it and later
        // factories are not consulted.
        val saver = EnumEntriesFactory.serializerFor((serializer.format as JsonFormatBase).module, type)
        return RequestBodyConverter(contentType, saver, serializer)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        val loader = EnumEntriesFactory.serializerFor((serializer.format as JsonFormatBase).module, type)
        return ResponseBodyConverter(
            loader,
            serializer
        )
    }
}
