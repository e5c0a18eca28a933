/*
 * Wraps the JSON format that the converters cast to JsonFormatBase before encoding or decoding.
 */
package app.converter

import app.json.JsonFormat

class Serializer(
    val format: JsonFormat
)
