/*
 * Supplies a lazy value for SelectOptionBottomSheetFragment. Channel 0 yields the radio-type
 * argument, which is true only when there are no arguments, because Bundle.getBoolean defaults to
 * false. Other channels yield optionDependency.currentSymbol.
 */
package app.productoptions2

import com.elmerio.features.store.productOptions.subControllers.SelectOptionBottomSheetFragment

internal class OptionFragmentProvider(
    private val controller: SelectOptionBottomSheetFragment,
    private val channel: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (channel) {
            0 -> controller.getArguments()?.getBoolean("arg_is_radio_type") ?: true
            else -> controller.optionDependency.currentSymbol
        }
    }
}
