/*
 * Predicate that matches option values by id against the selected one.
 */
package app.core2

import com.elmerio.models.ProductOption

class OptionValueMatcher(
    private val selectedOptionValue: ProductOption.OptionValue
) : (ProductOption.OptionValue) -> Boolean {

    override fun invoke(it: ProductOption.OptionValue): Boolean {
        return it.id == selectedOptionValue.id
    }
}
