package parser

import com.airbnb.lottie.parser.moshi.JsonReader
import java.io.IOException

/**
 * Stands in for Lottie's package-private JSON helper: reads a float given as a number or as the
 * first element of an array.
 */
object TimeSource {
    @JvmStatic
    @Throws(IOException::class)
    fun readFloat(reader: JsonReader): Float {
        return when (val token = reader.peek()) {
            JsonReader.Token.NUMBER -> reader.nextDouble().toFloat()
            JsonReader.Token.BEGIN_ARRAY -> {
                reader.beginArray()
                val value = reader.nextDouble().toFloat()
                while (reader.hasNext()) {
                    reader.skipValue()
                }
                reader.endArray()
                value
            }
            else -> throw IllegalArgumentException("Unknown value for token of type $token")
        }
    }
}
