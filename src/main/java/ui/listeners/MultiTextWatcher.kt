/*
 * Dispatches text-change handling by an integer type, and each type casts target to a different
 * class. A target that does not match its type fails the cast. Type 1 (country search) and types
 * above 7 (a TextChangedCallback) act in onTextChanged. Types 0 and 3 to 7 act in
 * afterTextChanged, and type 2 does nothing in either.
 */
package ui.listeners

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import callbacks.TextChangedCallback
import com.google.android.material.textfield.TextInputLayout
import com.elmerio.aloyayri.R
import com.elmerio.views.EmailView
import com.elmerio.views.PhoneNumberView
import com.elmerio.views.widgets.ElmerioIcons
import countrypicker.CountryCodeAdapter
import app.databinding.ColorPickerDialogBinding
import app.databinding.OrderSummaryBinding
import extensions.ViewUtils
import opinion.WriteOpinionDialog
import java.util.Locale

/**
 * A [TextWatcher] whose handling of text changes depends on [type].
 */
class MultiTextWatcher(
    private val target: Any,
    private val type: Int,
) : TextWatcher {

    /**
     * Type 8 reaches only the else branch of onTextChanged, so onChanged runs on every edit.
     */
    constructor(callback: TextChangedCallback) : this(callback, 8)

    /**
     * Does nothing for every type.
     */
    override fun beforeTextChanged(
        charSequence: CharSequence?,
        i: Int,
        i1: Int,
        i2: Int
    ) {}

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        when (type) {
            0 -> Unit
            1 -> {
                val adapter = target as CountryCodeAdapter
                val text = s.toString()
                val emptyView = adapter.emptyView
                // The empty view is hidden before filtering and shown again only when the filter
                // finds no country.
                emptyView.visibility = View.GONE
                val query = text.lowercase(Locale.getDefault())
                // A leading '+' is ignored when filtering
                adapter.filteredList = adapter.filterCountries(if (query.startsWith("+")) query.substring(1) else query)
                if (adapter.filteredList.size == 0) {
                    emptyView.visibility = View.VISIBLE
                }
                // Called after filteredList is replaced, so the list shows the new results.
                adapter.notifyDataSetChanged()
                val clearButton = adapter.clearButton
                // Whitespace-only text counts as empty and hides the clear button.
                if (s.toString().trim() == "") {
                    clearButton.visibility = View.GONE
                } else {
                    clearButton.visibility = View.VISIBLE
                }
            }
            // These types act only in afterTextChanged.
            2, 3, 4, 5, 6, 7 -> Unit
            else -> (target as TextChangedCallback).apply {
                onChanged()
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (type) {
            0 -> {
                val layout = target as TextInputLayout
                layout.updateLabelState(!layout.restoringSavedState, false)
                if (layout.counterEnabled) {
                    layout.updateCounter(s)
                }
                if (layout.placeholderEnabled) {
                    layout.updatePlaceholderText(s)
                }
            }
            3 -> {
                // For example, 12 characters give "140/12".
                val text = s?.toString()
                if (text != null) {
                    (target as OrderSummaryBinding).layoutNotes.tvNotesCount.setText("140/" + text.length)
                }
            }
            4 -> {
                // Drop the last typed character when the text is not alphanumeric
                if (!Regex("[a-zA-Z0-9]+").matches(s.toString()) && !s.isNullOrEmpty()) {
                    s.delete(s.length - 1, s.length)
                }
                // "ff0000" becomes "#ff0000" and parses. Text that parseColor rejects leaves the
                // picker's colour unchanged.
                val hexColorCode = "#$s"
                var isValidColor = false
                try {
                    Color.parseColor(hexColorCode)
                    isValidColor = true
                } catch (e: Exception) {
                    // not a valid color
                }
                if (isValidColor) {
                    (target as ColorPickerDialogBinding).colorPickerView.setPaintColor(Color.parseColor(hexColorCode))
                }
            }
            5 -> {
                val view = (target as WriteOpinionDialog).binding.tvWriteOpinion
                // Shown only while fewer than 4 characters are written
                view.visibility = if (s.toString().length >= 4) View.GONE else View.VISIBLE
            }
            6 -> {
                val view = target as EmailView
                // The callback gets the validity after each edit. The icon turns green when the
                // email is valid and dimmed otherwise.
                view.doAfterTextChanged?.invoke(view.isValid())
                (view.binding?.icon as ElmerioIcons?)?.setTextColor(
                    ViewUtils.getColor(if (!view.isValid()) R.color.dimmed_text else R.color.green, view)
                )
            }
            7 -> {
                val view = target as PhoneNumberView
                // Same as type 6, but for a phone number view.
                view.doAfterTextChanged?.invoke(view.isValid())
                view.binding?.icon?.setTextColor(
                    ViewUtils.getColor(if (!view.isValid()) R.color.dimmed_text else R.color.green, view)
                )
            }
        }
    }
}
