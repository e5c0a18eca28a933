/*
 * Click listener that sends a tap to the choice holder's primary callback when type is 0, and to
 * its secondary callback for any other type, passing the option id.
 */
package app.productoptions

import android.view.View
import com.elmerio.models.ProductOption

class OptionClickListener(
    private val holder: ChoiceOptionViewHolder,
    private val option: ProductOption,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> holder.onPrimaryClick?.invoke(option.id)
            else -> holder.onSecondaryClick?.invoke(option.id)
        }
    }

}
