package dm

/**
 * Stands in for a library callback whose class R8 renamed and that no served library declares
 * publicly: maps a value to a value (FeatureHelper implements it as identity).
 */
interface OrderAction {
    fun apply(value: Any?): Any?
}
