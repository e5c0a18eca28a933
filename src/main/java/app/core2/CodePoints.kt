package app.core2

/** The icon-font glyph for [codePoint], for callers that pass the code point as an argument. */
fun codePointToString(codePoint: Int): String = codePoint.codePointToString()
