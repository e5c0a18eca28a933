package app.core2

import android.view.View

class DebouncedClickListener(
    private val listener: (View) -> Unit
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // A click is dropped unless at least 800 ms have passed since the last accepted click on
        // any view.
        if (currentTime - lastClickTime >= 800) {
            lastClickTime = currentTime
            listener(v)
        }
    }

    companion object {
        // shared by all instances, so the delay applies across every view
        var lastClickTime: Long = 0
    }
}
