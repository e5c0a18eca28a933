/*
 * Turns a ScrollScope into a Float-to-Float function that returns the consumed distance. Both mode
 * values reach the same scrollBy call, so mode does not change the result.
 */
package app.lazy.snapping

import androidx.compose.foundation.gestures.ScrollScope

class ScrollByFunction(
    private val receiver: ScrollScope,
    private val mode: Int,
) : Function1<Float, Float> {

    private fun scrollByFloat(value: Float): Float {
        return receiver.scrollBy(value)
    }

    private fun scrollByValue(value: Float): Float {
        return receiver.scrollBy(value)
    }

    override fun invoke(p1: Float): Float {
        if (mode != 0) {
            return scrollByValue(p1)
        }
        return scrollByFloat(p1)
    }
}
