package app.coroutine.state

import app.coroutine.core.SuspendTask
import app.fetch.FetchRunner
import app.support.CrashReporter

class SuspendRunner(key: FetchRunner) : Runner {
    /**
     * Set back to null by ClearContinuation once its task has been cleared.
     */
    var register: SuspendTask? = null
    /**
     * Holds the constructor argument typed as Runner, and ReportBlock receives it alongside this
     * runner.
     */
    val key: Runner = key

    override suspend fun await(): Any? {
        // Start the work in a new scope and wait for the task's result.
        val task: SuspendTask = CrashReporter.withScope(ReportBlock(this, key))
        return task.await()
    }
}
