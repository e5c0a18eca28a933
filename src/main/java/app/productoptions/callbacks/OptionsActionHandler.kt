/*
 * Serves four option-view actions through one callback type, chosen by kind. Kind 0 sends upload
 * progress to the options view for the current quantityId. Kind 1 shows a total string in the
 * totals view. Kind 2 records which image option was tapped and opens the image picker. Any other
 * kind opens the colour sheet, starting from the colour already selected. Every branch returns
 * Unit.
 */
package app.productoptions.callbacks

import androidx.core.os.bundleOf
import com.elmerio.features.store.productOptions.ProductOptionSheetFragment
import com.elmerio.features.store.productOptions.subControllers.SelectColorBottomSheetFragment
import app.databinding.CartTotalsBinding
import compose.lifecycle.QuantityChangeListener
import app.core2.createImagePickIntent

class OptionsActionHandler(
    val fragment: ProductOptionSheetFragment,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        val fragment = this.fragment
        when (this.kind) {
            0 -> {
                // Any Number is accepted and cut to an Int, so 42.7 shows as 42.
                val progress = (p0 as Number).toInt()
                // The binding is asserted non-null, so progress must arrive while the view exists.
                val binding = fragment.binding!! as CartTotalsBinding
                binding.optionsView.updateUploadProgress(
                    progress,
                    fragment.quantityId,
                )
            }

            1 -> {
                val total = p0 as String
                val binding2 = fragment.binding as CartTotalsBinding?
                if (binding2 != null) {
                    binding2.totalsView?.setTotal(total)
                }
            }

            2 -> {
                val imageId = (p0 as Number).toLong()
                // imageId is stored before launching, so ImagePickerResultCallback kind 0 uploads
                // under this id.
                fragment.imageId = imageId
                val intent = createImagePickIntent()
                fragment.imagePickerLauncher.launch(intent)
            }

            else -> {
                val optionId = p0 as Long?
                val fragment2 = SelectColorBottomSheetFragment()
                val bundle =
                    arrayOf<Pair<String, String?>>(
                        Pair(
                            "hex_color",
                            (fragment.binding as CartTotalsBinding?)?.optionsView?.getSelectedOptionsList()?.firstOrNull {
                                it.isColor
                            }?.value as String?,
                        )
                    )
                fragment2.arguments = bundleOf(*bundle)
                // optionId goes to the listener so the chosen colour can be applied to that
                // option.
                fragment2.onColorSelected = QuantityChangeListener(fragment, optionId, fragment2, 26)
                fragment2.show(fragment.parentFragmentManager, "SelectColorFragment")
            }
        }
        return Unit
    }
}
