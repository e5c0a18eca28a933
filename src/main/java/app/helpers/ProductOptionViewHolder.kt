/*
 * Shows, inside a product item, a summary of the options already chosen for that product. The
 * constructor localizes the fixed labels and attaches one chip adapter that is reused on every
 * bind. bindOptions matches each stored selection to its option definition by id and writes the
 * stored value into that definition. It then checks whether required options are filled and turns
 * the result into SelectedOption rows for the adapter. The check's outcome sets the colour and
 * text of the edit prompt, and a "+N" label counts selections beyond three. For products made of
 * sub-products, only the browse label is shown.
 */
package app.helpers

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.cart.CartActionListener
import app.core2.LayoutSize
import app.databinding.ProductDetailsBaseBinding
import prefs.PreferenceNames
import app.product.SelectedOptionAdapter
import app.storage.LanguageWordsStorage
import viewutils.ViewUtils
import com.elmerio.aloyayri.R
import com.elmerio.models.ImageModel
import com.elmerio.models.ProductDetails
import com.elmerio.models.ProductOption
import com.elmerio.models.SelectedOption
import java.io.File
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * One holder owns its binding for its whole life, so the adapter, callbacks and localized words
 * below are reused across every bindOptions call.
 */
class ProductOptionViewHolder(val binding: ProductDetailsBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Created once per holder; each bindOptions call clears and refills its items rather than
     * replacing the adapter.
     */
    val optionsAdapter = SelectedOptionAdapter<SelectedOption>(0)
    var ready = true
    /**
     * The owner assigns these callbacks; bindOptions itself never invokes any of them.
     */
    var onOptionClick: ((Any) -> Unit)? = null
    var onEditClick: (() -> Unit)? = null
    var onImageClick: ((Any) -> Unit)? = null
    var onRemoveClick: ((Any) -> Unit)? = null
    var optionPicker: CartActionListener? = null
    var onQuantityChanged: ((Any, Any?) -> Unit)? = null
    var onFileClick: ((Any?) -> Unit)? = null
    var onMapClick: ((Any?) -> Unit)? = null

    /**
     * Loaded once when the holder is built, so labels set here and in bindOptions use the words
     * available at construction time.
     */
    val languageWords = LanguageWordsStorage(itemView.context).getLanguageWords()
    /**
     * Reads "current_symbol" from the default-named preferences and falls back to the same literal
     * both when the key is missing and when getString returns null.
     */
    val currencySymbol = itemView.context.getSharedPreferences(
        PreferenceNames.getDefaultPreferencesName(
            itemView.context
        ), Context.MODE_PRIVATE
    ).getString("current_symbol", "SAR") ?: "SAR"

    /**
     * These labels don't depend on the bound product, so they are set only once here instead of on
     * each bind.
     */
    init {
        binding.root.layoutParams = ViewUtils.createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
        binding.sizeView2.text =
            languageWords.pages.products["add_file"]
        binding.sizeView3.text =
            languageWords.pages.products["add_note"]
        binding.iconView.setTitle(
            languageWords.pages.products["notify_availability"])
        binding.iconView2.setTitle(
            languageWords.pages.products["special_offer"])
        binding.recyclerView.adapter = optionsAdapter
        // Joins two localized words with a single space to form the browse label.
        binding.codeView.text =
            "${languageWords.mobileApp.strings["browse"]} ${languageWords.pages.orders["sub_products"]}"
    }

    /**
     * Function to display product options on view
     * */
    fun bindOptions(details: ProductDetails) {
        // True only when consistedProducts is non-null and non-empty; the same test is used for
        // options on the next line.
        val subProducts = !details.consistedProducts.isNullOrEmpty()
        val options = !details.options.isNullOrEmpty()

        binding.codeView.visibility = if (subProducts) View.VISIBLE else View.GONE
        // The options block is shown only for a plain product with at least one option; a product
        // with sub-products shows codeView instead.
        binding.linearLayout.visibility = if (!subProducts && options) View.VISIBLE else View.GONE

        // For products with sub-products nothing below runs, so the adapter items and nameView are
        // left as they were.
        if (!subProducts) {
            val optionFieldValues: List<SelectedOption>? = details.selectedOptions

            val options2 = details.options ?: ArrayList()
            val newSelectedOptions: MutableList<ProductOption> = ArrayList()

            // The all-'#' pattern prints whole numbers with no grouping or decimals, so a stored
            // 12.0 becomes "12" and then 12L, which can be compared with value ids.
            val formatter = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
            formatter.applyPattern("############")

            val options3 = ArrayList<ProductOption>()
            // Stored selections with no matching option id are skipped. Matched options are
            // objects taken from details.options and are changed in place.
            optionFieldValues?.forEach { optionFieldValue ->
                val option =
                    options2.firstOrNull { it.id == optionFieldValue.id } ?: return@forEach
                val type = option.type

                // The number, text, textarea, date, datetime, time and color_picker branches keep
                // the first list element as text; an empty list gives an empty string.
                when (type) {
                    "radio" -> {
                        val value = formatter.format(optionFieldValue.value).toLong()
                        val selectedValue = option.values?.firstOrNull { it1 -> it1?.id == value }
                        if (selectedValue != null) {
                            selectedValue.isSelected = true
                            // The contains check stops the same value being added twice when the
                            // same details are bound again.
                            if (option.inputValues?.contains(selectedValue) != true) option.inputValues?.add(
                                selectedValue
                            )
                        }
                    }

                    "checkbox" -> (optionFieldValue.value as? ArrayList<Any?>)?.forEach {
                        val value = formatter.format(it).toLong()
                        val selectedValue = option.values?.firstOrNull { it1 -> it1?.id == value }
                        if (selectedValue != null) {
                            selectedValue.isSelected = true
                            if (option.inputValues?.contains(selectedValue) != true) option.inputValues?.add(
                                selectedValue
                            )
                        }
                    }

                    "image" -> {
                        // The first list element becomes the image URL. The file name comes from
                        // the whole value's text: ["a/b/c.png"] prints as "[a/b/c.png]", the
                        // brackets are stripped, and the name is "c.png".
                        option.imagesUrl?.add(
                            ImageModel(
                                url = ((optionFieldValue.value as? ArrayList<*>)?.get(0)).toString()
                            )
                        )
                        option.inputField =
                            File(
                                optionFieldValue.value.toString().removePrefix("[").removeSuffix("]")
                            ).name
                    }

                    "number",
                    "text",
                    "textarea",
                    "date",
                    "datetime",
                    "time",
                    -> option.inputField = (optionFieldValue.value as? ArrayList<*>)?.let { if (it.isEmpty()) "" else it[0].toString() }.toString()

                    "map" -> {
                        // The first two strings are added as unnamed-id values, and the stored
                        // description becomes the text field.
                        val list = optionFieldValue.value as ArrayList<String>
                        if (list.isNotEmpty()) {
                            option.inputValues?.add(ProductOption.OptionValue(name = list[0]))

                            option.inputValues?.add(ProductOption.OptionValue(name = list[1]))
                        }
                        option.inputField = optionFieldValue.mapDescription.toString()
                    }

                    "file" -> {
                        // Handled the same way as "image": the URL plus the bare file name.
                        option.imagesUrl?.add(
                            ImageModel(
                                url = ((optionFieldValue.value as? ArrayList<*>)?.get(0)).toString()
                            )
                        )
                        option.inputField =
                            File(
                                optionFieldValue.value.toString().removePrefix("[").removeSuffix("]")
                            ).name
                    }

                    "color_picker" -> option.inputField =
                        (optionFieldValue.value as? ArrayList<*>)?.let { if (it.isEmpty()) "" else it[0].toString() }.toString()
                }

                // Every matched option is collected, including types no branch handled.
                options3.add(option)
            }

            // Keeps one entry per option id, and a later duplicate replaces the earlier one in its
            // position.
            options3.forEach { option ->

                val index = newSelectedOptions.indexOfFirst { it.id == option.id }

                if (index >= 0 && index < newSelectedOptions.size) {
                    newSelectedOptions[index] = option
                } else {
                    newSelectedOptions.add(option)
                }
            }

            val visibleOptions = details.copyOption(details.options ?: ArrayList())
            // Invalid when a required option that applies has no value at all
            var valid = newSelectedOptions.isNotEmpty() || visibleOptions.find { it.required == true } == null
            // An always-shown required option fails the check when its values list, its text field
            // and its images list are all empty. A null list makes that test false, so it doesn't
            // count as empty.
            newSelectedOptions.forEach { option ->
                if (option.hasCondition == ProductOption.HasConditionEnum.Always && option.required == true) {
                    if (option.inputValues?.isEmpty() == true && option.inputField.isEmpty() && option.imagesUrl?.isEmpty() == true) valid =
                        false
                }
                // A visible option counts as required when its visibility condition points at this
                // option and the linked value is selected. Otherwise it fails the check only if it
                // is marked required and is empty.
                visibleOptions.forEach { option1 ->
                    if (option1.visibilityConditionOption == option.id && option.inputValues?.firstOrNull { it1 -> it1?.id == option1.visibilityConditionValue }?.isSelected == true) {
                        if (option1.inputValues?.isEmpty() == true && option1.inputField.isEmpty() && option1.imagesUrl?.isEmpty() == true) valid =
                            false
                    } else if (option1.inputValues?.isEmpty() == true && option1.inputField.isEmpty() && option1.imagesUrl?.isEmpty() == true && option1.required == true) valid =
                        false
                }
            }

            val color: Int
            val icon: Int
            // If the check fails, the prompt turns red and uses the cart wording; otherwise it
            // uses the default colour and the quick-edit wording.
            if (!valid) {
                color = ViewUtils.getColor(R.color.red, binding.sizeView)
                icon = R.drawable.ic_arrow_red
                binding.sizeView.setTextColor(color)
                binding.sizeView.text =
                    languageWords.pages.cart["item_options"]
            } else {
                color = ViewUtils.getColor(R.color.default_text_color, binding.sizeView)
                icon = R.drawable.ic_arrow_left
                binding.sizeView.setTextColor(color)
                binding.sizeView.text =
                    languageWords.pages.products["quick_edit"]
            }

            // setCompoundDrawablesWithIntrinsicBounds takes left, top, right and bottom, so the
            // arrow sits on the left for Arabic and on the right for every other language.
            if (Locale.getDefault().language == "ar") {
                binding.sizeView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
            } else {
                binding.sizeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0)
            }

            // Builds the rows shown in the chips, one per option id at most.
            val selectedOptions = ArrayList<SelectedOption>()

            newSelectedOptions.forEach {
                val optionType = it.type

                // A colour row is added only when a colour is stored, and it is marked isColor.
                if (optionType == "color_picker") {

                    if (it.inputField.isNotEmpty()) selectedOptions.add(
                        SelectedOption(
                            id = it.id,
                            optionName = it.name,
                            valueName = it.inputField,
                            isOutOfStock = false,
                            isColor = true
                        )
                    )
                } else if (optionType == "map") {

                    // A map row is always added, even when the description is empty.
                    selectedOptions.add(
                        SelectedOption(
                            id = it.id,
                            optionName = it.name,
                            valueName = it.inputField,
                            isOutOfStock = false,
                            isMap = true
                        )
                    )
                } else if (optionType == "file") {
                    selectedOptions.add(
                        SelectedOption(
                            id = it.id,
                            optionName = it.name,
                            valueName = File(it.inputField.removePrefix("[").removeSuffix("]")).name,
                            isOutOfStock = false,
                            isFile = true
                        )
                    )
                } else if (optionType == "image") {
                    // Images use isFile just as files do and show only the file name.
                    selectedOptions.add(
                        SelectedOption(
                            id = it.id,
                            optionName = it.name,
                            valueName = File(it.inputField.removePrefix("[").removeSuffix("]")).name,
                            isOutOfStock = false,
                            isFile = true
                        )
                    )
                } else if (optionType == "radio" || optionType == "checkbox") {
                    // The first selected value creates the row and later ones are appended, so Red
                    // and then Blue give "Red , Blue". The out-of-stock flag comes from the first
                    // selected value only.
                    it.values?.forEach { value ->
                        if (value?.isSelected == true) {
                            val singleOption =
                                selectedOptions.firstOrNull { it1 -> it1.id == it.id }
                            if (singleOption != null) {
                                singleOption.valueName += " , ${value.name}"
                            } else {
                                val selectedOption = SelectedOption(
                                    id = it.id,
                                    optionName = it.name,
                                    valueName = value.name,
                                    isOutOfStock = value.isOutOfStock ?: false
                                )
                                selectedOptions.add(selectedOption)
                            }
                        }
                    }
                } else if (optionType == "number" || optionType == "textarea" || optionType == "date" ||
                    optionType == "text" || optionType == "time" || optionType == "datetime"
                ) {
                    // Text-like rows are skipped when no input is stored.
                    if (it.inputField.isNotEmpty()) {
                        selectedOptions.add(
                            SelectedOption(
                                id = it.id, optionName = it.name, valueName = it.inputField, isOutOfStock = false
                            )
                        )
                    }
                }
            }

            optionsAdapter.animateFirst = true
            // Replaces the list contents in place, then the full refresh below redraws every chip.
            optionsAdapter.items.apply {
                clear()

                addAll(selectedOptions.toList())
            }
            optionsAdapter.notifyDataSetChanged()

            // A stored selection is hidden when its value is a list that is empty or whose first
            // element prints as empty text.
            val hiddenSelectedOptions =
                details.selectedOptions.filter {
                    it.value is ArrayList<*> && (it.value as ArrayList<*>).let { list -> list.isEmpty() || list[0].toString().isEmpty() }
                }
            // pos is the number of stored selections that carry a visible value.
            val pos = details.selectedOptions.size - hiddenSelectedOptions.size


            // With 6 stored selections and 1 hidden, pos is 5, which is more than 3, so nameView
            // shows "+2"; at 3 or fewer the label is hidden.
            if (pos > 3) {
                with(binding.nameView) {
                    text = "+${details.selectedOptions.size - (3 + hiddenSelectedOptions.size)}"
                    visibility = View.VISIBLE
                }
            } else binding.nameView.visibility = View.GONE
        }
    }
}
