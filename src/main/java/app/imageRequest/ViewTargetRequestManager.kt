package app.imageRequest

import android.os.Looper
import android.view.View
import app.imageloader.ImageLoaderImpl
import app.util.RequestScope
import coil.request.ViewTargetRequestDelegate
import dp.w1_2

/**
 * Handles the lifecycle for a [ViewTargetRequestDelegate].
 */
internal class ViewTargetRequestManager(view: View) : View.OnAttachStateChangeListener {

    var scope: RequestScope? = null
    var job: w1_2? = null
    var requestDelegate: ViewTargetRequestDelegate? = null
    var restartable = false

    /**
     * Returns the current scope if it may be reused on the main thread, otherwise cancels
     * the pending job and creates a new scope.
     */
    @Synchronized
    fun acquireScope(): RequestScope {
        val scope = this.scope
        // A scope is reused only on the main thread, and only after a reattach has marked it
        // restartable.
        if (scope != null && Looper.myLooper() == Looper.getMainLooper() && restartable) {
            // Reuse happens once: clearing the flag makes the next call create a fresh scope.
            this.restartable = false
            return scope
        }
        job?.b(null)
        job = null
        val newScope = RequestScope()
        this.scope = newScope
        return newScope
    }

    override fun onViewAttachedToWindow(v: View) {
        // Without a delegate there is nothing to re-enqueue, and restartable stays unchanged.
        val delegate = requestDelegate ?: return
        // Lets the re-enqueued request keep the current scope instead of replacing it.
        restartable = true
        (delegate.d as ImageLoaderImpl).enqueue(delegate.e)
    }


    override fun onViewDetachedFromWindow(v: View) {
        val delegate = requestDelegate
        if (delegate != null) {
            // Invalidate the current request.
            delegate.h.b(null)
            val target = delegate.f
            val lifecycle = delegate.g
            // The target is passed to lifecycle.c only when it is an x_2.
            if (target is androidx.lifecycle.x_2) {
                lifecycle.c(target)
            }
            // The delegate is passed on whatever the target's type.
            lifecycle.c(delegate)
        }
    }
}
