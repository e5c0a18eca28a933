package coroutines

/** Stands in for a library key contract of which no member is used. */
interface ContextKey
