/*
 * Forwards a two-value event to the holder's options view. The action code picks the target method
 * and the argument types to cast to, and any mismatch throws ClassCastException.
 */
package app.productdetails.listeners

import com.elmerio.models.ImageModel

// action picks which option update of the holder this instance forwards to
class ProductOptionHandler(
    val holder: ProductDetailsViewHolder,
    val action: Int,
) : (Any?, Any?) -> Unit {

    override fun invoke(data1: Any?, data2: Any?) {
        when (action) {
            0 -> {
                // Number accepts Int or Long, so 5 becomes 5L.
                holder.binding.options.replaceOptionImage(data1 as ImageModel, (data2 as Number).toLong())
            }

            1 -> {
                // The first value is narrowed with toInt and the second widened with toLong.
                holder.binding.options.updateUploadProgress((data1 as Number).toInt(), (data2 as Number).toLong())
            }

            else -> {
                // Any action other than 0 and 1 lands here, and data1 must be a non-null String.
                holder.binding.options.setOptionColor(data1 as String, data2 as Long?)
            }
        }
    }

}
