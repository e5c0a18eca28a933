package parse

import json.Reader2

/** Stands in for Lottie's package-private colour value parser contract. */
interface ValueParser {
  fun decodeColor(reader: Reader2, scale: Float): Int
}
