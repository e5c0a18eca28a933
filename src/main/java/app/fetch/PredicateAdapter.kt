package app.fetch

import java.util.function.Predicate

/**
 * Wrapper converting the Kotlin filter lambda into a java.util.function.Predicate.
 */
class PredicateAdapter : Predicate<Any?> {
    private val predicateFunction: (Any?) -> Boolean = ComponentEmptyCheck

    /**
     * Each value is passed unchanged to ComponentEmptyCheck.
     */
    override fun test(value: Any?): Boolean = predicateFunction(value)
}
