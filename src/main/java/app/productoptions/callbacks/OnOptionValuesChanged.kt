/*
 * Called when an option asks for a file, it stores the option's id as fragment.quantityId and
 * opens the file picker, with MIME types built from the names of the option's values.
 * ImagePickerResultCallback later reads quantityId to attach the picked file to that option.
 */
package app.productoptions.callbacks

import com.elmerio.features.store.productOptions.ProductOptionSheetFragment
import com.elmerio.models.ProductOption
import app.core2.toAcceptedMimeTypes
import java.util.ArrayList

class OnOptionValuesChanged(
    val fragment: ProductOptionSheetFragment,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p0: Any?, p1: Any?) {
        val quantityId = p0 as Long?
        val list = p1 as ArrayList<ProductOption.OptionValue>?

        val intValue = (quantityId?.toLong() ?: 0L)
        val fragment = this.fragment
        fragment.quantityId = intValue
        val optionValueNames = ArrayList<String>()
        // A null list, or values without names, leave the list of type names empty or shorter.
        if (list != null) {
            for (optionValue in list) {
                val name = optionValue.name
                if (name != null) {
                    optionValueNames.add(name)
                }
            }
        }

        fragment.filePickerLauncher.launch(toAcceptedMimeTypes(optionValueNames))
    }
}
