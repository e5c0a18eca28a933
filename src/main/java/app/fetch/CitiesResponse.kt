package app.fetch

/**
 * The cities list response that cachedFetchAltFlow parses and passes on; nothing reads a member of
 * it, so it has none.
 */
class CitiesResponse
