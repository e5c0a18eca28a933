/*
 * Runs once per frame of a decay animation that scrolls a lazy list. Each frame scrolls by the
 * change in the animated value and stores the value and velocity in the shared refs. It cancels
 * the animation when the list stops consuming scroll, when no item is visible, when a fling
 * reaches its target, or when LazySnapper reports a snap-back.
 */
package app.lazy.snapping

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.ScrollScope
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class DecayAnimationLambda(
    private val startValue: Ref.FloatRef,
    private val scrollState: ScrollScope,
    private val offsetRef: Ref.FloatRef,
    private val snapper: LazySnapper,
    private val isFling: Boolean,
    private val targetIndex: Int,
) : Lambda<Unit>(1), Function1<AnimationScope<Float, AnimationVector1D>, Unit> {
    override fun invoke(p1: AnimationScope<Float, AnimationVector1D>) {
        val delta = p1.value - startValue.element
        val consumed = scrollState.scrollBy(delta)
        startValue.element = p1.value
        offsetRef.element = p1.velocity

        // A gap above 0.5 px between the requested and consumed scroll means the list hit an edge.
        // The cancel is requested, but the rest of this frame still runs.
        if (abs(delta - consumed) > 0.5f) p1.cancelAnimation()

        val visibleItemInfo = snapper.layoutInfo.getFirstVisibleItemInfo() ?: run {
            p1.cancelAnimation()
            return
        }

        if (p1.isRunning && isFling) {
            // With positive velocity, the fling stops once the first visible item is just before
            // targetIndex, so a target of 5 stops at item 4. With negative velocity, it stops at
            // targetIndex itself.
            if ((p1.velocity > 0f && visibleItemInfo.lazyListItem.index == targetIndex - 1) || (p1.velocity < 0.0f && visibleItemInfo.lazyListItem.index == targetIndex)) {
                p1.cancelAnimation()
            }
        }
        if (p1.isRunning && snapper.snapBackIfNeeded(
                p1,
                visibleItemInfo,
                targetIndex,
                ScrollByFunction(scrollState, 0)
            )
        ) {
            p1.cancelAnimation()
        }
    }
}
