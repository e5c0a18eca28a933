/*
 * Tells whether a user message reports success or a problem.
 */
package app.ui3

/**
 * The kind of a short message shown to the user.
 */
enum class MessageStyle {
    SUCCESS,
    DANGER,
}
