/*
 * Shows a selectable product option as a title above a horizontal list of values. setData fills
 * the adapter and installs an OptionValueChangeListener; on each pick, that listener flips the
 * selection flags, rebuilds the title through buildLabel, redraws and then calls onItemClick.
 * title and adapter are internal because that listener reaches into them.
 */
package app.productoptions

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.ProductOption
import com.elmerio.models.ProductOption.OptionValue
import com.elmerio.views.widgets.ElmerioTextView
import app.forms.OptionValueAdapter
import app.core2.LayoutSize
import viewutils.ViewUtils

class SelectableOptionView(context: Context) : LinearLayoutCompat(context) {
    internal val title: ElmerioTextView = ElmerioTextView(context, null).apply {
        ViewUtils.setTextWeight(this, 1)
        setTextColor(Color.GRAY)
    }

    /**
     * Stable ids are switched on before the adapter is attached to the RecyclerView.
     */
    internal val adapter: OptionValueAdapter = OptionValueAdapter().apply { setHasStableIds(true) }
    private val recyclerView = RecyclerView(context).apply {
        setHasFixedSize(true)
        setItemViewCacheSize(20)
        adapter = this@SelectableOptionView.adapter
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        layoutParams =
            ViewUtils.createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP).apply {
                setMargins(0, ViewUtils.dpToPx(8f), 0, 0)
            }
    }

    internal var onItemClick: ((itemId: OptionValue, oldId: OptionValue) -> Unit)? = null

    init {
        orientation = VERTICAL
        addView(title)
        addView(recyclerView)

        layoutParams = ViewUtils.createLinearLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
    }

    /**
     * Builds "name * : value", where the asterisk is red only for required options and the whole "
     * : value" part is bold. For example, Size, required, with value M gives "Size * : M". A null
     * value is shown as the text null.
     */
    internal fun buildLabel(item: ProductOption, value: String?) =
        SpannableStringBuilder().append(item.name).apply {
            if (item.required == true) {
                val start = length
                append(" *")
                // start to length covers exactly the two characters just appended.
                setSpan(ForegroundColorSpan(Color.RED), start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            val newStart = length
            append(" : $value")
            setSpan(StyleSpan(Typeface.BOLD), newStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }

    internal fun setData(item: ProductOption) {
        // Nothing changes when values is null. Otherwise the title uses the first selected value,
        // or else the first value, and an empty list puts null into the label.
        item.values?.let { values ->
            title.text = buildLabel(item, (values.firstOrNull { it.isSelected } ?: values.firstOrNull())?.name)
            // A new listener replaces the old one on every call, so it is bound to the option
            // passed in last.
            adapter.selectionListener = OptionValueChangeListener(this, item)
            // The shared list is cleared and refilled in place, then fully redrawn.
            adapter.items.clear()
            adapter.items.addAll(values)
            adapter.notifyDataSetChanged()
        }
    }
}
