/*
 * kind is fixed at construction and picks the action. The untyped invoke handles quantity itself
 * and hands other kinds to the Long? overload, where kinds 1 and 2 pass null through and the rest
 * drop it.
 */
package app.forms

import app.core2.calculateFormattedPrice

// kind 0 updates the selected quantity; every other kind forwards a Long? to one of the owner's callbacks
internal class QuantityCallback(private val owner: ProductOptionsAdapter, private val kind: Int) : (Any?) -> Unit {
    /**
     * For kinds other than 0, value must be a Long or null, because a boxed Int fails the Long?
     * cast.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val it = (value as Number).toInt()
                // Set before the price call so the result uses the new quantity.
                owner.product.selectedProductQuantity = it
                owner.onSelectionChanged?.invoke(
                    calculateFormattedPrice(
                        owner.product.customizedSkuQuantity,
                        owner.product.selectedProductQuantity,
                        owner.price,
                        owner.options,
                        owner.priceDetails,
                        owner.product.selectedProductQuantity,
                        owner.priceSettings,
                        SelectionStateCallback(owner, 0)
                    )
                )
            }
            else -> invoke(value as Long?)
        }
    }

    /**
     * If this is called directly with kind 0, it falls to the else branch and calls
     * onValueApplied.
     */
    fun invoke(l: Long?) {
        when (kind) {
            1 -> owner.onSelectedValueChanged?.invoke(l)
            2 -> owner.onInputValueChanged?.invoke(l)
            3 -> if (l != null) {
                owner.onValueConfirmed?.invoke(l)
            }
            else -> if (l != null) {
                owner.onValueApplied?.invoke(l)
            }
        }
    }

}
