/*
 * Each collect call is passed straight to the wrapped flow with the same collector, with no
 * buffering or change of context.
 */
package app.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps a repository's flow; kind names the call that built it (7 the cart, 8 the store,
 * 10 the store info). The values pass to the collector unchanged.
 */
class CartFlow<T>(private val upstream: Flow<T>, val kind: Int) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) = upstream.collect(collector)
}
