/*
 * Checks that DebouncedClickListener keeps one click time shared by all its instances, so a tap on
 * any view within 800 ms of the last accepted tap is dropped. Both buttons get their own listener,
 * yet the second button's tap is swallowed by the first button's.
 */
package app.core2

import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DebouncedClickListenerTest {

    @Test
    fun aSecondTapWithin800msOnAnyViewIsDropped() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val first = Button(activity)
        val second = Button(activity)
        activity.setContentView(first)
        val taps = mutableListOf<Any>()
        // The click time is shared and outlives earlier tests, so it is reset before the first
        // tap.
        DebouncedClickListener.lastClickTime = 0
        first.setOnClickListener(DebouncedClickListener { taps += it })
        second.setOnClickListener(DebouncedClickListener { taps += it })

        first.performClick()
        second.performClick()
        // Dropped as well, although it comes from the same view as the tap that was accepted.
        first.performClick()
        assertEquals(listOf<Any>(first), taps)

        // Moving the stored time back 800 ms acts as if the window had passed, without running the
        // clock.
        DebouncedClickListener.lastClickTime -= 800
        second.performClick()
        assertEquals(listOf<Any>(first, second), taps)
    }
}
