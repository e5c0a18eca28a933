/*
 * Makes one pass over the characters and appends each digit's numeric value.
 */
package app.text

/**
 * Keeps only the digits of a text, each written as its ASCII digit (digits of any script count).
 */
object DigitNormalizer {
    @JvmStatic
    fun normalize(text: CharSequence): String {
        val digits = StringBuilder(text.length)
        for (c in text) {
            // Character.digit returns -1 for non-digits; "Tel: 05-12" gives "0512".
            val d = Character.digit(c, 10)
            if (d != -1) digits.append(d)
        }
        return digits.toString()
    }
}
