/*
 * Uses the same title-over-horizontal-list layout as SelectableOptionView, but with a
 * TextOptionValueAdapter forced to single selection and an OptionValueSelectListener, which calls
 * back into buildLabel, adapter and onItemClick here.
 */
package app.productoptions

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.ProductOption
import com.elmerio.models.ProductOption.OptionValue
import app.forms.TextOptionValueAdapter
import app.core2.LayoutSize
import viewutils.ViewUtils

class TextOptionView(context: Context) : LinearLayoutCompat(context) {
    internal val title: TextView = TextView(context).apply {
        ViewUtils.setTextWeight(this, Typeface.NORMAL)
        setTextColor(Color.GRAY)
    }

    internal val adapter = TextOptionValueAdapter().apply { setHasStableIds(true) }
    private val recyclerView = RecyclerView(context).apply {
        setHasFixedSize(true)
        setItemViewCacheSize(20)
        adapter = this@TextOptionView.adapter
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
     * Gives the same result as SelectableOptionView.buildLabel: the name, a red " *" when
     * required, then a bold " : value". For example, Color, not required, with Red gives "Color :
     * Red".
     */
    internal fun buildLabel(item: ProductOption, value: String?) =
        SpannableStringBuilder().append(item.name).apply {
            if (item.required == true) {
                val start = length
                append(" *")
                setSpan(ForegroundColorSpan(Color.RED), start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            val newStart = length
            append(" : $value")
            setSpan(StyleSpan(Typeface.BOLD), newStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }

    internal fun setData(item: ProductOption) {
        // The title always takes the first value, whatever isSelected says, and an empty list
        // throws IndexOutOfBoundsException at values[0].
        item.values?.let { values ->
            title.text = buildLabel(item, values[0].name)
            adapter.apply {
                // this@TextOptionView is needed because inside apply, this refers to the adapter.
                selectionListener = OptionValueSelectListener(this@TextOptionView, item)
                // This is reset on every setData, so each call restores single selection before
                // the items are replaced and redrawn.
                multiSelect = false
                items.clear()
                items.addAll(values)
                notifyDataSetChanged()
            }
        }
    }
}
