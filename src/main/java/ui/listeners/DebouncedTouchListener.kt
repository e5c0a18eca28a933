package ui.listeners

import android.view.MotionEvent
import android.view.View
import com.elmerio.views.pagerIndicator.PagerIndicator

/**
 * TouchListener implementation with debounce logic
 *
 * @property callback the object that handles the touch.
 * @property type selects how the touch is handled.
 */
class DebouncedTouchListener(
    private val callback: Any,
    private val type: Int,
): View.OnTouchListener {

    /**
     * Type 0 treats callback as a TapHandler; any other type treats it as a PagerIndicator, and a
     * mismatched object throws ClassCastException.
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {

      when (type) {
          0 -> (callback as TapHandler).apply {
              if(event?.action == MotionEvent.ACTION_UP){

                  // Check the time elapsed since the last tap
                  val timeElapsed = System.currentTimeMillis() - lastTime
                  // pressed is reset only when the previous tap was more than 300 ms ago or the
                  // clock went backwards; a quicker tap keeps pressed true when onTap runs.
                  if (timeElapsed !in 0L..300) pressed = false

                  // Process the tap
                  onTap()
                  pressed = true

                  // Update last click time:
                  lastTime = System.currentTimeMillis()

              }
          }
          else -> {
              // Mark the indicator as touched by the user
              (callback as PagerIndicator).isTouched = true
          }
      }

        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false
    }
}
