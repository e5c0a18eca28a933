/*
 * Forwards checked and id unchanged to owner.onOptionSelected, yielding null when that callback is
 * unset.
 */
package app.forms

internal class FlagValueForwarder(private val owner: ProductOptionsAdapter) : Function2<Boolean?, Long?, Unit?> {
    override fun invoke(checked: Boolean?, id: Long?): Unit? {
        return owner.onOptionSelected?.invoke(checked, id)
    }

}
