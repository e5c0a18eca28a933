package text

/** Stands in for a library contract of which no member is used. */
interface TextHandler
