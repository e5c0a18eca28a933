/*
 * Adapts an Android Drawable so Compose can paint it as a Painter. Drawing works by resizing the
 * drawable to the draw area and drawing it onto the native canvas. The drawable cannot notify
 * Compose directly. Instead, an invalidation callback bumps a state counter that onDraw reads, and
 * refreshes the intrinsic size that layout reads. The callback is attached, and any Animatable is
 * started, only while the painter is remembered. Both are undone when it is forgotten or
 * abandoned.
 */
package drawablepainter

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.withSave
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

/** A [Painter] which draws an Android [Drawable] */
internal class DrawablePainter(private val drawable: Drawable) : Painter(), RememberObserver {
    /**
     * Not the drawable's alpha. It is a counter incremented on each invalidation, and onDraw reads
     * it only so that Compose redraws.
     */
    private val alphaState = mutableStateOf(0)
    /**
     * Starts as the drawable's pixel size, or Size.Unspecified when either intrinsic dimension is
     * negative.
     */
    private val intrinsicSizeState = mutableStateOf(drawable.intrinsicSize())

    /**
     * Created on first use in onRemembered. Only invalidation requests are acted on; requests to
     * schedule or unschedule runnables are ignored.
     */
    private val callback: Drawable.Callback by lazy {
        object : Drawable.Callback {
            override fun invalidateDrawable(d: Drawable) {
                // Changing the state makes onDraw run again
                alphaState.value = alphaState.value + 1
                // Re-read on every invalidation, so a drawable whose intrinsic size changes
                // reports the new size to layout.
                intrinsicSizeState.value = drawable.intrinsicSize()
            }

            override fun scheduleDrawable(d: Drawable, what: Runnable, `when`: Long) = Unit

            override fun unscheduleDrawable(d: Drawable, what: Runnable) = Unit
        }
    }

    init {
        // Set the drawable's bounds to be the intrinsic size, if available.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            // A negative intrinsic dimension means the drawable has none, so the default bounds
            // are kept until the first draw sets them.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    /**
     * An abandoned remember gets the same teardown as a forgotten one.
     */
    override fun onAbandoned() = onForgotten()

    override fun onForgotten() {
        (drawable as? Animatable)?.stop()
        drawable.setVisible(false, false)
        // Detaching last stops any later invalidation from touching this painter's state.
        drawable.callback = null
    }

    override fun onRemembered() {
        // The callback is attached before setVisible(true, true) so that an invalidation caused by
        // restarting is already observed. The animation starts only after that.
        drawable.callback = callback
        drawable.setVisible(true, true)
        (drawable as? Animatable)?.start()
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // Compose alpha 0..1 maps to 0..255. For example, 0.5 gives 127.5, which rounds to 128.
        // The clamp caps out-of-range input, so 1.2 gives 306, which becomes 255.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        // A null filter clears any filter previously set on the drawable.
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        // Returns the drawable's own answer about whether the direction change had an effect.
        return drawable.setLayoutDirection(
            when (layoutDirection) {
                LayoutDirection.Ltr -> android.util.LayoutDirection.LTR
                LayoutDirection.Rtl -> android.util.LayoutDirection.RTL
            }
        )
    }

    override val intrinsicSize: Size get() = intrinsicSizeState.value

    /**
     * Bounds are reset to the current draw size on every draw, which replaces the intrinsic bounds
     * set in init. For example, 100.4 × 50.6 becomes 0,0,100,51. The save and restore keep the
     * drawable's canvas changes from leaking into later drawing.
     */
    override fun DrawScope.onDraw() {
        // Read the alpha state. Reading here causes redraws as needed
        alphaState.value

        val width = size.width.roundToInt()
        val height = size.height.roundToInt()

        drawable.setBounds(0, 0, width, height)
        drawIntoCanvas { canvas ->
            canvas.withSave { drawable.draw(canvas.nativeCanvas) }
        }
    }
}
