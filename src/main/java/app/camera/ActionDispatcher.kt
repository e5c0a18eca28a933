/*
 * A single class implementing both a Sentry scope callback and a Play services completion
 * listener. Which branch runs depends only on the interface method the caller invokes, since
 * neither method reads kind.
 */
package app.camera

import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import io.sentry.IScope
import io.sentry.ScopeCallback
import io.sentry.Sentry
import io.sentry.SentryLevel

/**
 * One callback type for several call sites; kind selects the branch. Kind 8 (target: the
 * SchemaStorage whose stored schema could not be parsed) reports that to Sentry. Kind 10 (target:
 * the camera frame BarcodeAnalyzer scanned) closes the frame once its scan has finished, so the
 * camera can deliver the next one.
 */
class ActionDispatcher(val target: Any, val kind: Int) : ScopeCallback, OnCompleteListener<Any?> {

    override fun run(scope: IScope) {
        val level = SentryLevel.WARNING
        // The level is set on the scope and also passed to captureMessage, so both carry WARNING.
        scope.level = level
        Sentry.captureMessage("stored schema_model is not valid JSON", level)
    }

    /**
     * The cast requires target to be an ImageProxy.
     */
    override fun onComplete(task: Task<Any?>) {
        (target as ImageProxy).close()
    }
}
