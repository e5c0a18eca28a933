/*
 * One mutable process-wide flag, exposed to Java as a static field via @JvmField.
 */
package app.binding

/**
 * Process-wide start state: isPreloaded tells MainActivity's post-launch steps that countries,
 * localized elements and theme colours are already loaded, so they are not fetched again.
 */
object AppState {
    @JvmField
    var isPreloaded = false
}
