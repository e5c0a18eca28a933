package bm

import java.lang.reflect.Method

/**
 * Stands in for Otto's package-private subscriber handle: a @Subscribe method bound to its
 * listener.
 */
class SubscriberHandle(val target: Any, val method: Method)
