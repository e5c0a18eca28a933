package app.camera

import io.sentry.IScope
import io.sentry.ScopeCallback
import io.sentry.Sentry
import io.sentry.SentryLevel

/**
 * One callback type for several call sites; kind selects the branch. Kind 8 (target: the
 * SchemaStorage whose stored schema could not be parsed) reports that to Sentry.
 */
class ActionDispatcher(val target: Any, val kind: Int) : ScopeCallback {

    override fun run(scope: IScope) {
        val level = SentryLevel.WARNING
        scope.level = level
        Sentry.captureMessage("stored schema_model is not valid JSON", level)
    }
}
