/*
 * Splash destinations; valueOf maps a stored name back to its entry.
 */
package app.callbacks2

/**
 * Where the splash goes once its data is loaded; StartNavigate carries one of these by name.
 */
enum class NavigationTarget {
    Intro,
    HostLogin,
    Store,
    Restaurant,
    AppPreview
}
