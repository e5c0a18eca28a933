/*
 * Forwards two untyped arguments to the item options view. Mode 0 replaces an option image, mode 1
 * updates upload progress and any other mode sets an option colour.
 */
package app.productdetails.listeners

import com.elmerio.models.ImageModel

class ProductOptionsCallbacks(
    val owner: ProductHeaderViewHolder,
    val mode: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (mode) {
            0 -> {
                val advertisingImage = p1 as ImageModel
                val optionId = (p2 as Number).toLong()
                owner.binding.itemOptions.replaceOptionImage(advertisingImage, optionId)
            }
            1 -> {
                // Any Number is accepted for max and is truncated to Int.
                val max = (p1 as Number).toInt()
                val optionId = (p2 as Number).toLong()
                owner.binding.itemOptions.updateUploadProgress(max, optionId)
            }
            else -> {
                // Unlike modes 0 and 1, the id here must already be a Long or null; a boxed Int
                // throws ClassCastException.
                val value = p1 as String
                val optionId = p2 as Long?
                owner.binding.itemOptions.setOptionColor(value, optionId)
            }
        }
    }
}
