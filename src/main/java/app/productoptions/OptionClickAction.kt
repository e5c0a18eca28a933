/*
 * Zero-argument callback that forwards an option's id to the image option view's upload handler
 * for type 0, or to its remove handler otherwise.
 */
package app.productoptions

import com.elmerio.models.ProductOption

class OptionClickAction(
    private val optionView: ProductImageOptionView,
    private val option: ProductOption,
    private val type: Int
) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> optionView.onUploadImageClick?.invoke(option.id)
            else -> optionView.onRemoveImageClick?.invoke(option.id)
        }
    }

}
