/*
 * Forwards a selected position unchanged to the card slider holder's onItemClick. It does nothing
 * while that callback is unset.
 */
package app.home.sections2

class IntSelectionLambda(
    @JvmField val holder: CardSliderHolder,
) : Function1<Int, Unit> {
    override fun invoke(selectedPosition: Int) {
        val currentHolder = holder
        currentHolder.onItemClick?.invoke(selectedPosition)
    }
}
