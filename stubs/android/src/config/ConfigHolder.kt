package config

/**
 * Stands in for a library switch interface whose class R8 renamed and that no served library
 * declares publicly: tells whether a feature is on.
 */
interface ConfigHolder {
    fun isEnabled(): Boolean
}
