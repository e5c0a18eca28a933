package json

import java.io.IOException

/** Stands in for a JSON reader of a library that is not served; peek() gives the token kind as a number. */
interface Reader2 {
  fun peek(): Int
  fun beginArray()
  fun endArray()
  fun nextDouble(): Double
}

class JsonReadException(message: String?) : IOException(message)
