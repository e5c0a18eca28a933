/*
 * Forwards a three-value event to the holder's options view, casting the untyped values as the
 * action code requires. A value of another type throws ClassCastException.
 */
package app.productdetails.listeners

import com.elmerio.models.ImageModel
import java.io.File

// action picks between the location and the file upload update of the holder
class ProductMediaHandler(
    val holder: ProductDetailsViewHolder,
    val action: Int,
) : (Any?, Any?, Any?) -> Unit {

    override fun invoke(data1: Any?, data2: Any?, data3: Any?) {
        when (action) {
            0 -> {
                // Action 0 expects a DoubleArray, a nullable String and a nullable Long.
                holder.binding.options.setOptionLocation(data1 as DoubleArray, data2 as String?, data3 as Long?)
            }
            else -> {
                // Any other action expects a File, an ImageModel and any Number; for example, an
                // Int 12 is widened to 12L.
                holder.binding.options.updateOptionFile(
                    data1 as File, data2 as ImageModel, (data3 as Number).toLong()
                )
            }
        }
    }
}
