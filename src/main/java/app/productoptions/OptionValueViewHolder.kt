/*
 * A RecyclerView row for a multi-select option that keeps its values in options and reads the
 * localized words and a currency symbol once, when it is constructed. Checkbox clicks reach
 * onClick, which finds the value whose id equals the checkbox's view id, stores the checked state
 * on it and passes it to onSelectionChanged. joinSelectedNames builds the summary text shown in
 * the second label.
 */
package app.productoptions

import android.content.Context
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.core2.LayoutSize
import app.databinding.LabeledRadioGroupBinding
import prefs.PreferenceNames
import app.storage.LanguageWordsStorage
import viewutils.ViewUtils.createLayoutParams
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductOption
import java.util.Locale

class OptionValueViewHolder(internal val binding: LabeledRadioGroupBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
    internal val languageWords: LanguageWords = LanguageWordsStorage(binding.root.context).getLanguageWords()
    /**
     * A missing key and a stored null both fall back to "SAR".
     */
    internal val currencySymbol: String = binding.root.context.let { context ->
        val sharedPreferences = context.getSharedPreferences(PreferenceNames.defaultName(context), Context.MODE_PRIVATE)
        sharedPreferences.getString("current_symbol", "SAR") ?: "SAR"
    }
    /**
     * Must be filled by the binder with ids equal to the checkbox view ids, or onClick finds no
     * value.
     */
    internal val options: ArrayList<ProductOption.OptionValue> = ArrayList()
    internal var onSelectionChanged: ((ProductOption.OptionValue, Boolean) -> Unit)? = null

    init {
        binding.root.layoutParams = createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
        binding.secondLabel.text = languageWords.common.elements["select"]
        binding.radioGroup.apply {
            val isArabic = Locale.getDefault().language == "ar"
            // The direction is set from the locale only while the group has no children.
            if (childCount == 0) {
                layoutDirection = if (isArabic) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
            }
        }
    }

    /**
     * For selected names "Red" and "Blue" the loop builds "Red, Blue, " and dropLast(2) trims it
     * to "Red, Blue"; an empty list gives the localized "select" word instead.
     */
    internal fun joinSelectedNames(list: ArrayList<ProductOption.OptionValue>) = if (list.isEmpty()) {
        languageWords.common.elements["select"]
    } else {
        var temp = ""
        list.forEach {
            temp += it.name + ", "
        }
        temp.dropLast(2)
    }

    override fun onClick(v: View?) {
        val checkBox = (if (v is CheckBox) v else null)
        // A click from a view that is not a CheckBox compares ids with null, matches nothing and
        // changes nothing.
        val valueClicked = options.find { it.id == checkBox?.id?.toLong() }
        if (valueClicked != null) {
            valueClicked.isSelected = checkBox?.isChecked ?: false
            onSelectionChanged?.invoke(valueClicked, checkBox?.isChecked ?: false)
        }
    }
}
