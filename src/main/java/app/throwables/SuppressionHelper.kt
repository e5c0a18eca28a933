/*
 * Records exception as suppressed on cause through the reflected method, and does nothing when the
 * lookup found none.
 */
package app.throwables

open class SuppressionHelper {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        ThrowableReflection.addSuppressedMethod?.invoke(cause, exception)
    }
}
