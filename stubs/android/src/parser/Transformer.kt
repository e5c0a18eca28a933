package parser

import com.airbnb.lottie.parser.moshi.JsonReader
import java.io.IOException

/**
 * Stands in for Lottie's value parser, which the library keeps package-private: reads one value
 * from the JSON reader, scaled by the given factor.
 */
interface Transformer {
    @Throws(IOException::class)
    fun parse(reader: JsonReader, i: Float): Any?
}
