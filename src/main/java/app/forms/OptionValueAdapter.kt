/*
 * Shows option values as colour swatches and tracks which value counts as selected. Binding paints
 * each row from its hex displayValue and shows its selection and stock flags. While selectedValue
 * has no id, binding adopts the first flagged value into it. Row taps go to
 * OptionValueClickListener with type 0, which calls selectionListener with the new and previous
 * values and then stores the new value in selectedValue.
 */
package app.forms

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.ProductOption
import androidx.databinding.DataBindingUtil
import com.elmerio.aloyayri.R
import utils.DrawableUtils.createGradientDrawable
import viewutils.dpToPx
import viewutils.dpToPxInt
import app.ui.viewholders.SimpleViewHolder
import app.core2.scaleColorBrightness

class OptionValueAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = arrayListOf<ProductOption.OptionValue>()

    var selectionListener: ((item: ProductOption.OptionValue, previousValue: ProductOption.OptionValue) -> Unit)? =
        null

    /**
     * Starts as an empty OptionValue; binding replaces it only while its id is null, and the click
     * listener overwrites it on each accepted tap.
     */
    var selectedValue: ProductOption.OptionValue = ProductOption.OptionValue()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SimpleViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.cell_color,
                null,
                false
            )
        )
    }

    /**
     * Derived from the hash of the value's id, so every value with a null id gets 0.
     */
    override fun getItemId(position: Int): Long = items[position].id?.hashCode()?.toLong() ?: 0L

    override fun getItemCount(): Int = items.count()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with((holder as SimpleViewHolder).binding) {
            val item = items[position]
            if (item.isSelected && selectedValue.id == null) selectedValue = item
            titleView.text = item.name ?: ""
            val displayValue = item.displayValue
            leftIcon.apply {
                val color = Color.parseColor(displayValue)
                val darkenColor = scaleColorBrightness(0.93f, Color.parseColor(displayValue))
                val drawable = createGradientDrawable(0, dpToPxInt(2F), darkenColor, dpToPx(16F).toFloat())
                // The fill is set only for a non-zero colour, so a fully transparent value such as
                // #00000000 keeps the drawable's own colour; the 0.93 shade is passed in either
                // way.
                if (color != 0)
                    drawable.setColor(ColorStateList.valueOf(color))
                background = drawable
            }
            rightIcon.isVisible = item.isSelected
            // Shown only when isOutOfStock is exactly true; null hides it.
            divider.isVisible = item.isOutOfStock == true
            // Type 0 picks the OptionValueAdapter branch, and the position fixed here is used
            // there to reread items.
            root.setOnClickListener(
                OptionValueClickListener(this@OptionValueAdapter, item, position, 0)
            )
        }
    }
}
