/*
 * Click listener that forwards an option to one of the holder's callbacks; which constructor built
 * it decides the callback.
 */
package app.order.details

import android.view.View
import com.elmerio.models.SelectedOption

class OptionClickListener private constructor(private val type:Int,private val holder:SelectedOptionViewHolder,private val option:SelectedOption):View.OnClickListener{

    constructor(option:SelectedOption,holder:SelectedOptionViewHolder):this(0,holder,option)

    /**
     * With the holder passed first, the value's text is sent with one leading "[" and one trailing
     * "]" removed, so "[a, b]" is sent as "a, b".
     */
    constructor(holder:SelectedOptionViewHolder,option:SelectedOption):this(1,holder,option)

    override fun onClick(v: View?) {
        when (type) {
            // Non-map options do nothing here.
            0 -> if (option.isMap) {
                holder.onMapSelected?.invoke(option.value.toString(), option.mapDescription.orEmpty())
            }
            else -> holder.onValueSelected?.invoke(option.value.toString().removePrefix("[").removeSuffix("]"))
        }
    }
}
