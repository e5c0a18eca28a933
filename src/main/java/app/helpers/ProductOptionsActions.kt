/*
 * One callback object serves several controls on a cart product card, and the kind set at
 * construction decides what each call does. invoke casts its argument by kind, a View for clicks
 * and a Number for quantity changes, so a mismatched argument throws ClassCastException. Click
 * kinds either open a note or upload bottom sheet through the hosting activity's fragment manager,
 * or pass the product to the holder's file, image or map callbacks. The quantity kind reads the
 * count from the holder's counter view and reports the full option state through optionPicker.
 */
package app.helpers

import android.view.View
import androidx.fragment.app.c0_2
import app.callbacks.ArgumentLambda
import app.core2.normalizeSelectedOptions
import app.utils.ViewUtils
import com.elmerio.features.store.cart.subControllers.UploadImagesSheetFragment
import com.elmerio.features.store.cart.subControllers.WriteNoteSheetFragment
import com.elmerio.models.ProductDetails

/**
 * Actions of a cart product card, picked by [kind]: open the note or the upload sheet,
 * report a quantity change, or pass the product on to the holder's callbacks.
 */
class ProductOptionsActions(
    private val details: ProductDetails,
    private val parentHandler: ProductOptionViewHolder,
    private val kind: Int
) : (Any?) -> Unit {

    /**
     * Takes the holder first and only reorders the arguments for the primary constructor.
     */
    constructor(parentHandler: ProductOptionViewHolder, details: ProductDetails, kind: Int) :
        this(details, parentHandler, kind)

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> handleClick(arg as View)                    // note sheet
            1 -> handleClick(arg as View)                    // upload sheet
            // onQuantityChanged takes the count from the holder's counter view, not from this
            // argument.
            2 -> onQuantityChanged((arg as Number).toInt())  // quantity changed
            3 -> handleClick(arg as View)                    // onFileClick
            4 -> handleClick(arg as View)                    // onImageClick
            else -> handleClick(arg as View)                 // onMapClick
        }
    }

    /**
     * The routing here depends on kind alone. Kinds 0 and 1 open a sheet, 3 and 4 pass the product
     * to the file or image callback, and any other kind passes consistedProducts to onMapClick.
     */
    private fun handleClick(view: View) {
        when (kind) {
            0, 1 -> showSheet()
            3 -> parentHandler.onFileClick?.invoke(details)
            4 -> parentHandler.onImageClick?.invoke(details)
            else -> parentHandler.onMapClick?.invoke(details.consistedProducts)
        }
    }

    /**
     * Kind 0 builds a note sheet, and any other kind that reaches here builds an upload sheet. The
     * sheet is shown only when the holder's container context resolves to an activity of type
     * c0_2; otherwise nothing appears.
     */
    private fun showSheet() {
        val sheet = if (kind == 0) {
            WriteNoteSheetFragment().apply {
                noteId = details.id
                // Quantity defaults to 1 and notes to empty text. Attachments get a copy of the
                // selected options normalized against the product's options, with an empty list
                // used when options is null.
                noteType = details.quantity ?: 1
                noteText = details.notes ?: ""
                attachments = details.copySelectedOption(details.selectedOptions)
                    .normalizeSelectedOptions(details.options ?: arrayListOf())
                // Whatever the note sheet produces goes straight to the holder's optionPicker.
                noteCallback = parentHandler.optionPicker
            }
        } else {
            UploadImagesSheetFragment().apply {
                // Only the first uploaded file, if there is one, is preselected.
                details.uploadedFiles?.getOrNull(0)?.let { selectedImages.add(it) }
                image_url_tv = details.id
                onDone = ArgumentLambda(parentHandler, 12)
            }
        }
        (ViewUtils.findActivity(parentHandler.binding.container.context) as? c0_2)?.supportFragmentManager
            ?.let { sheet.t(it, "ProductOption") }
    }

    /**
     * The count is written into details before it is reported, so the product and the callback
     * hold the same number. A null quantity is reported as 1.
     */
    private fun onQuantityChanged(value: Int) {
        details.quantity = parentHandler.binding.counterView.quantity
        parentHandler.optionPicker?.invoke(
            details.id,
            details.notes ?: "",
            details.quantity ?: 1,
            details.copySelectedOption(details.selectedOptions)
                .normalizeSelectedOptions(details.options ?: arrayListOf())
        )
    }
}
