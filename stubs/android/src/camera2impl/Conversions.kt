package camera2impl

/**
 * Stands in for a shrinker-merged library helper (not public) used by Dispatcher's in-app
 * messaging branch; only the member it calls.
 */
object Conversions {
    /** True when value is the enum constant with the given ordinal. */
    @JvmStatic
    fun sameOrdinal(value: Enum<*>?, ordinal: Int): Boolean = value?.ordinal == ordinal
}
