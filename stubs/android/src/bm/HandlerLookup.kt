package bm

/**
 * Stands in for Otto's handler finder, which the library keeps package-private: finds the
 * producer and subscriber methods of a listener object.
 */
interface HandlerLookup {
    fun findAllProducers(listener: Any): HashMap<Any?, Any?>

    fun findAllSubscribers(listener: Any): HashMap<Any?, Any?>
}
