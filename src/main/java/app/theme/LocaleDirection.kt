/*
 * Right-to-left language codes, built into a set on first access.
 */
package app.theme

/**
 * Languages written right to left.
 */
object LocaleDirection {
    val rtlLanguages: Lazy<Set<String>> = lazy { setOf("ar", "fa", "he", "iw", "ur", "ps", "ku", "sd", "yi") }
}
