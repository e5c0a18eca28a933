/*
 * Runs once per frame of a snap animation toward targetIndex. It scrolls by the change since the
 * last frame, stores the current value and velocity in the shared refs, and stops the animation if
 * no item is visible.
 */
package app.lazy.snapping

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.ScrollScope
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class SnapToAnimationLambda(
    private val startValue: Ref.FloatRef,
    private val scrollState: ScrollScope,
    private val offsetRef: Ref.FloatRef,
    private val snapper: LazySnapper,
    private val targetIndex: Int,
) : Lambda<Unit>(1), Function1<AnimationScope<Float, AnimationVector1D>, Unit> {
    override fun invoke(p1: AnimationScope<Float, AnimationVector1D>) {
        val delta = p1.value - startValue.element
        val consumed = scrollState.scrollBy(delta)
        startValue.element = p1.value
        offsetRef.element = p1.velocity

        val visibleItemInfo = snapper.layoutInfo.getFirstVisibleItemInfo() ?: run {
            p1.cancelAnimation()
            return
        }

        // Snap-back is checked first, using the mode-1 scroll function. The consumed-scroll gap
        // test runs only when no snap-back happened, which is the reverse of the decay callback's
        // order.
        if (snapper.snapBackIfNeeded(
                p1,
                visibleItemInfo,
                targetIndex,
                ScrollByFunction(scrollState, 1)
            )
        ) p1.cancelAnimation()
        else if (abs(delta - consumed) > 0.5f) p1.cancelAnimation()
    }
}
