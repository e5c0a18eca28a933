/*
 * Adapts a Kotlin one-argument boolean function to java.util.function.Predicate, passing each
 * tested value straight through.
 */
package app.productdetails

import java.util.function.Predicate

class PredicateAdapter(
    private val function: Function1<Any?, Boolean>,
) : Predicate<Any?> {
    override fun test(t: Any?): Boolean {
        return function(t)
    }
}
