/*
 * Builds ExecutorDispatcher wrappers around one of four qualified Executor bindings taken from a
 * component container, with the integer type choosing which one. The companion holds one shared
 * factory per type. When create is called, the type picks the qualifier: 0 is Background, 1 is
 * Blocking, 2 is Lightweight, and any other value is UiThread. The value taken from the container
 * is then cast to Executor and wrapped.
 */
package executors

import androidx.appcompat.widget.l4_2
import components.ComponentFactory
import components.Qualified
import concurrent.Background
import concurrent.Blocking
import concurrent.Lightweight
import concurrent.UiThread
import coroutines.ExecutorDispatcher
import java.util.concurrent.Executor

class BackgroundExecutorFactory(@JvmField val type: Int) : ComponentFactory {
    override fun create(container: l4_2): Any {
        // Every branch calls createExecutor, which repeats the type switch, and the result is
        // returned as Any to satisfy ComponentFactory.
        return when (type) {
            0 -> createExecutor(container)
            1 -> createExecutor(container)
            2 -> createExecutor(container)
            else -> createExecutor(container)
        }
    }

    fun createExecutor(container: l4_2): ExecutorDispatcher {
        return when (type) {
            0 -> ExecutorDispatcher(container.e(Qualified(Background::class.java, Executor::class.java)) as Executor)
            1 -> ExecutorDispatcher(container.e(Qualified(Blocking::class.java, Executor::class.java)) as Executor)
            2 -> ExecutorDispatcher(container.e(Qualified(Lightweight::class.java, Executor::class.java)) as Executor)
            else -> ExecutorDispatcher(container.e(Qualified(UiThread::class.java, Executor::class.java)) as Executor)
        }
    }

    companion object {
        @JvmField
        val BACKGROUND_EXECUTOR = BackgroundExecutorFactory(0)
        @JvmField
        val BLOCKING_EXECUTOR = BackgroundExecutorFactory(1)
        @JvmField
        val LIGHTWEIGHT_EXECUTOR = BackgroundExecutorFactory(2)
        @JvmField
        val UI_EXECUTOR = BackgroundExecutorFactory(3)
    }
}
