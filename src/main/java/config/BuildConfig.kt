/*
 * Compile-time flags; IS_PREVIEW is const, so checks of it are folded when the code is compiled.
 */
package config

/**
 * Build constants; this is the store build, not a preview build.
 */
object BuildConfig {
    const val IS_PREVIEW: Boolean = false
}
