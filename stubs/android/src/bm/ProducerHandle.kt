package bm

import java.lang.reflect.Method

/**
 * Stands in for Otto's package-private producer handle: a @Produce method bound to its listener.
 */
class ProducerHandle(val target: Any, val method: Method)
