/*
 * Shows option values as image badges with an optional name label and tracks the selected value.
 * Rows are created through ImageViewHolder2 with the current showLabel. They are bound from each
 * value's image, name, selection and stock flags. Taps go to OptionValueClickListener with type 1,
 * which calls selectionListener and then updates selectedValue.
 */
package app.forms

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.ProductOption
import androidx.databinding.DataBindingUtil
import app.databinding.adapters.BindingAdapters
import com.elmerio.aloyayri.R
import viewutils.dpToPx
import app.ui.viewholders.ImageViewHolder2

class TextOptionValueAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = arrayListOf<ProductOption.OptionValue>()

    var selectionListener: ((item: ProductOption.OptionValue, previousValue: ProductOption.OptionValue) -> Unit)? =
        null
    /**
     * Read only in onCreateViewHolder, so a change reaches only holders created afterwards.
     */
    var showLabel = false

    /**
     * Set by the option views with their data; the click listener selects one value at a time.
     */
    var multiSelect = false

    var selectedValue: ProductOption.OptionValue = ProductOption.OptionValue()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ImageViewHolder2(
            DataBindingUtil.inflate(
                LayoutInflater.from(
                    parent.context
                ),
                R.layout.cell_one_option_image,
                null,
                false
            ), showLabel
        )
    }

    /**
     * Two values with null ids both map to 0.
     */
    override fun getItemId(position: Int): Long = items[position].id?.hashCode()?.toLong() ?: 0L

    override fun getItemCount(): Int = items.count()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as ImageViewHolder2
        val item = items[position]
        with(holder) {
            // The name label is hidden when the holder's isMobile is true.
            binding.badgeText.isVisible = isMobile.not()
            binding.badgeText.text = item.name.orEmpty()
            BindingAdapters.loadImage(binding.badgeImage, item.imageURL, null, 0)
            if (item.isSelected) {
                // Selected badges get a 3 dp stroke and others 0, which also clears a stroke left
                // on a recycled view.
                binding.badgeImage.strokeWidth = dpToPx(3F).toFloat()
            } else {
                binding.badgeImage.strokeWidth = 0F
            }
            binding.badgeBackground.isVisible = item.isOutOfStock == true
            // Adopts the first flagged value bound while selectedValue still has a null id; later
            // flagged values do not replace it.
            if (item.isSelected) {
                if (selectedValue.id == null) {
                    selectedValue = item
                }
            }
            // Type 1 sends the tap to the TextOptionValueAdapter branch of the listener.
            binding.root.setOnClickListener(OptionValueClickListener(this@TextOptionValueAdapter, item, position, 1))
        }
    }
}
