package stream

/** Stands in for a library contract of which no member is used. */
interface StreamHandler
