/*
 * Forwards three untyped arguments to the item options view: mode 0 casts them for
 * setOptionLocation, and any other mode casts them for updateOptionFile.
 */
package app.productdetails.listeners

import com.elmerio.models.ImageModel
import java.io.File

class ProductImageCallbacks(
    val owner: ProductHeaderViewHolder,
    val mode: Int
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (mode) {
            0 -> {
                val filterTypes = p1 as DoubleArray
                val usage = p2 as String?
                val optionId = p3 as Long?
                owner.binding.itemOptions.setOptionLocation(filterTypes, usage, optionId)
            }
            else -> {
                // In this branch the file and image may be null, but p3 must be a non-null Number,
                // so either an Int or a Long id works.
                val file = p1 as File?
                val image = p2 as ImageModel?
                val optionId = (p3 as Number).toLong()
                owner.binding.itemOptions.updateOptionFile(file, image, optionId)
            }
        }
    }
}
