/*
 * Packs a product option, its previously chosen value and the radio flag into a fragment argument
 * Bundle, under the keys the option providers read back.
 */
package app.productoptions2

import android.os.Bundle
import androidx.core.os.bundleOf
import com.elmerio.models.ProductOption

internal object ProductOptionArgs {
    fun createArguments(
        productOption: ProductOption,
        oldItem: ProductOption.OptionValue,
        isRadio: Boolean
    ): Bundle = bundleOf(
        "arg_list_of_options" to productOption,
        "arg_old_item" to oldItem,
        "arg_is_radio_type" to isRadio,
    )
}
