/*
 * Helpers for a product option form: they decide which conditional options are shown, keep the
 * adapter's working list and its row notifications in step, convert selected values to the form
 * each option type uses, and compute the formatted total price. A new input goes through
 * addOptionValue. It calls filterVisibleOptions, which hides failing options, clears their inputs
 * and returns them. It then calls collectVisibleOptions, which returns server-side options whose
 * condition now holds. Both lists go to updateAdapterItems, which removes the first list and then
 * inserts the second. The two visibility functions share state by setting isVisibility on the
 * option objects they are given.
 */
package app.core2

import app.forms.ProductOptionsAdapter
import com.elmerio.models.Price
import com.elmerio.models.ProductDetails
import com.elmerio.models.ProductOption
import com.elmerio.models.ProductOption.ConditionType
import com.elmerio.models.SelectedOption
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * Both cases are symmetric, so the differing argument order used by the two callers gives the same
 * result.
 */
fun evaluateCondition(conditionType: ConditionType, left: Long, right: Long) = when (conditionType) {
    ConditionType.Equal -> left == right
    ConditionType.NotEqual -> left != right
}

fun ProductOptionsAdapter.addOptionValue(
    newItem: ProductOption.OptionValue,
    index: Int,
    items: ArrayList<ProductOption>,
    itemsFromServer: ArrayList<ProductOption>
) {
    val item = items[index]
    // Inputs are cleared first, so the option ends up holding only newItem; if inputValues is
    // null, nothing is added.
    item.clearAllInputValues()
    item.inputValues?.add(newItem)
    // Arguments are evaluated left to right, so hidden options are cleared before
    // collectVisibleOptions reads the working list's inputs.
    updateAdapterItems(filterVisibleOptions(items), collectVisibleOptions(items, itemsFromServer), items)
}

fun normalizeSelectedOptions(selectedOptions: ArrayList<SelectedOption>, rawItems: ArrayList<ProductOption>): ArrayList<SelectedOption> {
    // Prints whole numbers without grouping or decimals
    val decimalFormat = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
    // With only '#' and no fraction digits, values are rounded to whole numbers (HALF_EVEN by
    // default), e.g. 12.0 becomes "12" and then 12L.
    decimalFormat.applyPattern("############")
    val selectedOptionCopy = arrayListOf<SelectedOption>()
    // Only the list is new; the SelectedOption objects are shared, so assigning value below also
    // changes the caller's objects.
    selectedOptionCopy.addAll(selectedOptions)

    for (j in 0 until selectedOptionCopy.size) {
        // When no raw option has this id, or the type is not listed, no branch matches and the
        // value is left as it is.
        val item = rawItems.find { it.id == selectedOptionCopy[j].id }
        // For the number, radio and text-like types, a list value becomes its first element as a
        // string, or "" when the list is empty; a non-list, non-number value yields the string
        // "null".
        when (item?.type) {
            "checkbox" -> selectedOptionCopy[j].value = (selectedOptionCopy[j].value as? ArrayList<Any?> ?: arrayListOf()).apply {
                // Checkbox values are converted in place, e.g. [3.0, 7] becomes [3L, 7L]; a
                // non-list value is replaced by an empty list.
                forEachIndexed { i, _ -> this[i] = decimalFormat.format(this[i]).toLong() }
            }

            "number", "radio" -> selectedOptionCopy[j].value =
                if (selectedOptionCopy[j].value is Number)  decimalFormat.format(selectedOptionCopy[j].value).toLong() else {
                    (selectedOptionCopy[j].value as? ArrayList<Any?>)?.let { if (it.isEmpty()) "" else it[0].toString() }.toString()
                }

            "color_picker","file","textarea","date","text","time","datetime" -> selectedOptionCopy[j].value = (selectedOptionCopy[j].value as? ArrayList<Any?>)?.let { if (it.isEmpty()) "" else it[0].toString() }.toString()
        }
    }
    return selectedOptionCopy
}

fun calculateFormattedPrice(advance: Boolean?, availableQuantity: Int?, userCurrencySymbol: String, items: ArrayList<ProductOption>, skus: ArrayList<ProductDetails.Sku>?, quantity: Int, basePrice: Double, onStockChecked: ((inStock: Boolean, skuId: Long?) -> Unit)?
): String {
    var totalPrice = basePrice
    if (skus != null) {
        // Takes the id of the first input of each advance option, or 0 when it has none.
        val relatedOptions = items.filter { it.advance == true }.map { it.inputValues?.firstOrNull()?.id ?: 0L }
        // Uses the first SKU whose related options include every collected id; if none matches,
        // the callback is skipped and option prices are summed below.
        skus.find { it.relatedOptions?.containsAll(relatedOptions) == true }?.let {
            if (advance == false) {
                // A missing stock count counts as 100. advance == false uses availableQuantity,
                // while true or null uses the SKU's own stock.
                onStockChecked?.invoke((availableQuantity ?: 100) >= quantity, it.id)
            } else {
                onStockChecked?.invoke((it.stockQuantity ?: 100) >= quantity, it.id)
            }
            // A matched SKU ignores basePrice and option prices, e.g. quantity 2 with sale price
            // 15.0 gives 30.0.
            totalPrice = quantity * ((if (it.hasSpecialPrice == true) it.salePrice?.amount else it.regularPrice?.amount) ?: 0.0)
            return Price(totalPrice, userCurrencySymbol).formatPrice(currency = userCurrencySymbol)
        }
    }
    // Without a SKU match, e.g. base 10 with inputs priced 2 and 3 at quantity 2, gives (10+2+3)*2
    // = 30.
    items.forEach { opt ->
        opt.inputValues?.forEach { totalPrice += it.price?.amount ?: 0.0 }
    }
    totalPrice *= quantity
    return Price(totalPrice, userCurrencySymbol).formatPrice(currency = userCurrencySymbol)
}

// Updates the visibility of conditional options and returns the options that end up hidden.
fun filterVisibleOptions(options: ArrayList<ProductOption>): ArrayList<ProductOption> {

    options.forEach {
        if (it.hasCondition == ProductOption.HasConditionEnum.OnCondition) {
            // Each conditional option starts hidden and becomes visible only when some input of
            // its controlling option satisfies the condition.
            it.isVisibility = false
            options.forEach { opt ->
                if (it.visibilityConditionOption == opt.id) {
                    for (value in opt.inputValues.orEmpty()) {
                        if (evaluateCondition(it.visibilityConditionType!!, it.visibilityConditionValue!!, value.id!!)) {
                            it.isVisibility = true
                            // This breaks only when this option has an Equal condition; otherwise
                            // later values keep being checked and a later mismatch can hide the
                            // option again.
                            if (it.visibilityConditionType == ConditionType.Equal) {
                                break
                            }
                        }else if (it.visibilityConditionType != ConditionType.Equal) {
                            // For Equal a value that doesn't match is skipped: the option is hidden
                            // below only when no value matched.
                            it.isVisibility = false
                            val shouldClear = it.inputValues
                            shouldClear?.forEach { shouldClearItem -> shouldClearItem.isSelected = false }
                            it.clearAllInputValues()
                        }
                    }
                }
            }

            // A hidden option loses its selections and inputs, so stale answers are not submitted
            // or priced.
            if(!it.isVisibility){
                val shouldClear = it.inputValues
                shouldClear?.forEach { shouldClearItem -> shouldClearItem.isSelected = false }
                it.clearAllInputValues()
            }

        }
    }

    // Every option whose isVisibility is false is returned, conditional or not, and the isSelected
    // flags of its values are reset as well.
    return options.filterTo(ArrayList()) { option ->
        val tempOption = if (!option.isVisibility) {
            val shouldClear = option.inputValues
            shouldClear?.forEach { shouldClearItem -> shouldClearItem.isSelected = false }

            val shouldClearValues = option.values
            shouldClearValues?.forEach { shouldClearItem2 -> shouldClearItem2.isSelected = false }

            option.clearAllInputValues()
            true
        } else {
            false
        }
        tempOption
    }
}

fun ProductOptionsAdapter.updateAdapterItems(
    itemsShouldRemoveIt: ArrayList<ProductOption>,
    itemsShouldAddIt: ArrayList<ProductOption>,
    items: ArrayList<ProductOption>
) {
    itemsShouldRemoveIt.forEachIndexed { _, productOption ->
        val h = items.indexOfFirst { it.id == productOption.id }
        if (h >= 0) {
            // Removals run one at a time, so each index is read from the already shortened list.
            items.removeAt(h)
            // Adapter positions are shifted by one when showProductInfo is true.
            notifyItemRemoved(h + if (showProductInfo) 1 else 0)
        }
    }

    itemsShouldAddIt.forEach { item ->
        val hEnd = items.indexOfFirst { it.id == item.visibilityConditionOption }
        // contains uses equals, so an option already in the list is not inserted twice.
        if (!items.contains(item)) {
            items.add(hEnd + 1, item)
            notifyItemInserted(hEnd + if (showProductInfo) 2 else 1)
        }
    }
}

fun collectVisibleOptions(options: ArrayList<ProductOption>, rawOptions: ArrayList<ProductOption>): ArrayList<ProductOption> {
    val tempVisibleOptions = arrayListOf<ProductOption>()

    // Scans the server list so that options already removed from the working list can be found,
    // and checks them against inputs in the working list.
    rawOptions.forEach {
        if (it.hasCondition == ProductOption.HasConditionEnum.OnCondition) {

            options.forEach { opt ->
                if (it.visibilityConditionOption == opt.id) {
                    for (value in opt.inputValues.orEmpty()) {

                        if (evaluateCondition(it.visibilityConditionType!!,value.id!!,it.visibilityConditionValue!!)) {
                            it.isVisibility = true
                            if (!tempVisibleOptions.contains(it)) tempVisibleOptions.add(it)
                        }else{
                            // For NotEqual, a matching input removes the option and stops the
                            // scan, e.g. value 5 with inputs [3, 5]: 3 adds it and 5 removes it.
                            // For Equal, a mismatch is just skipped.
                            if (it.visibilityConditionType == ConditionType.NotEqual) {
                                it.isVisibility = false
                                tempVisibleOptions.remove(it)
                                break
                            }
                        }
                    }
                }
            }
        }
    }
    return tempVisibleOptions
}
