/*
 * Serves two lists by mode: mode 0 shows selected product options, each with a title and either a
 * color swatch or a text value, and any other mode shows pager indicator dots. Mode 0 reads
 * animateFirst to cap the list at three rows. Only the indicator branch clears it, so in mode 0
 * the rows stay capped until a caller sets it to false. No method here calls notify.
 */
package app.product

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OptionValueBinding as CellOptionSelectedBinding
import app.pagerindicator.IndicatorDotView
import app.pagerindicator.IndicatorViewHolder
import com.elmerio.aloyayri.R
import com.elmerio.models.SelectedOption
import viewutils.ViewUtils.getColor
import java.io.File
import vj.ProductMediaViewHolder

class SelectedOptionAdapter<T>(val mode: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items:ArrayList<T> = ArrayList()

    var animateFirst = true

    override fun getItemCount(): Int =  when (mode) {
        // For example, with animateFirst true and 5 options, 3 rows show; with 2 options, both
        // show.
        0 -> if (animateFirst && items.size > 3) 3 else items.size
        else -> items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                holder as ProductMediaViewHolder
                val model = items[position] as SelectedOption

                val binding = holder.binding
                binding.titleText.text = model.optionName

                val color = model.isColor
                val subtitleText = binding.subtitleText
                val avatarImage = binding.avatarImage

                if (color) {
                    subtitleText.visibility = View.GONE
                    avatarImage.visibility = View.VISIBLE
                    val valueName = model.valueName
                    // The value name is parsed as a color string, and Color.parseColor throws
                    // IllegalArgumentException on an unparseable value. A null or empty name
                    // leaves the background unchanged.
                    if (valueName != null && valueName.isNotEmpty()) {
                        avatarImage.setBackgroundColor(Color.parseColor(valueName))
                    }
                } else {
                    avatarImage.visibility = View.GONE
                    subtitleText.visibility = View.VISIBLE
                    subtitleText.text = if (model.isFile) {
                        // The path is valueName, or else value's string form with one leading "["
                        // and trailing "]" removed. Only its last segment shows: "[/a/b/c.pdf]"
                        // becomes "c.pdf".
                        val path = model.valueName
                            ?: model.value.toString().removePrefix("[").removeSuffix("]")
                        File(path).name
                    } else {
                        model.valueName ?: model.value.toString()
                    }
                    // Out-of-stock values are drawn red and others in the default color. The color
                    // is set on every bind, so a recycled row takes the color of its current
                    // value.
                    subtitleText.setTextColor(
                        getColor(
                            if (model.isOutOfStock) R.color.red else R.color.default_text_color,
                            subtitleText
                        )
                    )
                }
            }

            else -> {
                holder as IndicatorViewHolder
                // Only the first bind of position 0 activates its dot, since the flag is then
                // cleared. Later binds leave every dot's state as it is.
                if (animateFirst && position == 0) {
                    holder.view.setActive(true)
                    animateFirst = false
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (mode) {
            0 -> {
                val binding = CellOptionSelectedBinding.inflate(
                    LayoutInflater.from(parent.context),
                    null,
                    false,
                )
                ProductMediaViewHolder(binding)
            }
            else -> {
                val view = IndicatorDotView(parent.context)
                IndicatorViewHolder(view)
            }
        }
    }
}
