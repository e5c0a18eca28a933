/*
 * Holds small Drawable helpers: one converts a drawable's intrinsic pixel dimensions into a
 * Compose Size, and one builds a lazily created, shared Drawable.Callback that ignores every
 * request.
 */
package drawablepainter

import android.graphics.drawable.Drawable
import androidx.compose.ui.geometry.Size

/** A cached callback for use with [Drawable.setCallback]. */
internal val EMPTY_LAZY_CALLBACK = lazy(LazyThreadSafetyMode.NONE) { emptyCallback() }

/**
 * Both dimensions must be at least 0. For example, 24 × 24 gives Size(24f, 24f), while -1 for
 * either dimension gives Size.Unspecified. A zero dimension still yields a real size.
 */
internal fun Drawable.intrinsicSize(): Size {
  return when {
    intrinsicWidth >= 0 && intrinsicHeight >= 0 ->
      Size(intrinsicWidth.toFloat(), intrinsicHeight.toFloat())
    else -> Size.Unspecified
  }
}

/** Create a [Drawable.Callback] which does nothing. */
private fun emptyCallback(): Drawable.Callback = object : Drawable.Callback {
  // All three callbacks return without doing anything.
  override fun invalidateDrawable(d: Drawable) = Unit
  override fun scheduleDrawable(d: Drawable, what: Runnable, `when`: Long) = Unit
  override fun unscheduleDrawable(d: Drawable, what: Runnable) = Unit
}
