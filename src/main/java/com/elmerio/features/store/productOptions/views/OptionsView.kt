/*
 * Shows a product's configurable options in a recycler list and turns the user's choices into a
 * formatted total and a list of SelectedOption records. bindProduct wires the adapter's callbacks
 * to this view's callback fields, fills options with every product option and items with the rows
 * to show, then preselects values either from the first in-stock SKU or from cached selections.
 * Upload, location and colour results come back through the update methods, which find a row in
 * items by option id and redraw only that row. getSelectedOptionsList reads items back, so it
 * reflects whatever bindProduct and those updates last wrote.
 */
package com.elmerio.features.store.productOptions.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.core2.isRtlLocale
import app.core2.addOptionValue
import app.core2.calculateFormattedPrice
import app.core2.collectVisibleOptions
import app.core2.filterVisibleOptions
import app.core2.updateAdapterItems
import androidx.databinding.DataBindingUtil
import app.databinding.RecyclerContainerBinding
import decorations.SpacingItemDecoration
import app.forms.ProductOptionsAdapter
import app.options.OptionsViewHandler
import app.search.HiltConstraintLayout
import app.storage.CurrencyStorage
import viewutils.toPx
import com.elmerio.aloyayri.R
import com.elmerio.models.ImageModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductDetails
import com.elmerio.models.ProductOption
import com.elmerio.models.SelectedOption
import java.io.File
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * Inflates view_options into itself and attaches the adapter in init, so the adapter and both
 * lists exist before any bind; currencyShared must be set before bindProduct, which reads it.
 */
class OptionsView(context: Context, attributeSet: AttributeSet?) :
    HiltConstraintLayout(context, attributeSet, 7) {

    lateinit var languageWords: LanguageWords
    /**
     * Rows the adapter shows and the only source getSelectedOptionsList reads; restoring cached
     * selections replaces entries here with the matching objects from options.
     */
    val items = arrayListOf<ProductOption>()
    /**
     * Every option of the bound product, including ones that are not rows; handed to the adapter
     * and to collectVisibleOptions alongside items.
     */
    val options = arrayListOf<ProductOption>()
    /**
     * Built with references to both lists, so clearing and refilling them in bindProduct changes
     * what the adapter holds without creating a new adapter.
     */
    val adapter = ProductOptionsAdapter(items, options)

    lateinit var currencyShared: CurrencyStorage

    /**
     * Receives each formatted total: bindProduct calls it at the end of a bind and the adapter's
     * onTotalChanged forwards to it; while null, totals are dropped.
     */
    internal var onTotalCostChange: ((String) -> Unit)? = null
    internal var onUploadImageClick: ((optionId: Long?) -> Unit)? = null
    /**
     * Set only through setAvailableQuantity; called with whether the picked value is in stock
     * (true when the value is not found) and the picked value id.
     */
    private var availableQuantity: ((quantityCount: Boolean, oldValue: Long?) -> Unit)? = null
    internal var onSetLocationClick: ((optionId: Long?, isMap: Boolean) -> Unit)? = null
    /**
     * Called for file rows and for any upload row whose type is neither image nor color_picker,
     * with the option id and its values.
     */
    internal var onUploadFileClick: ((optionId: Long?, values: ArrayList<ProductOption.OptionValue>?) -> Unit)? =
        null
    internal var onSelectColorClick: ((optionId: Long?) -> Unit)? = null

    init {
        // attachToParent is true, so the inflated layout becomes a child of this view and nothing
        // else adds it.
        val binding = DataBindingUtil.inflate<RecyclerContainerBinding>(LayoutInflater.from(context), R.layout.view_options, this, true)
        binding.mRecycler.adapter = adapter
        // Values converted from dp to pixels: the full spacing goes into the first two decoration
        // arguments and half of it into the last two.
        val space = 8f.toPx
        val halfSpace = 4f.toPx
        binding.mRecycler.addItemDecoration(SpacingItemDecoration(space, space, halfSpace, halfSpace))
    }

    /**
     * Wires callbacks, loads the product's options, restores or preselects choices, refreshes the
     * list and reports the starting total. When argProduct.options is null only the callbacks
     * change: the lists keep their previous content and no total is sent.
     */
    fun bindProduct(argProduct: ProductDetails, showProductInfo: Boolean) {
        // Callbacks are read at bind time, so setters called after this bind do not reach the
        // adapter until the next bind.
        // The adapter reports the picked value's id with its option's values. A picked value
        // reports its stock state, and every change pushes the total again (handler kind 1).
        adapter.onOptionSelected = { valueId, values ->
            // The picked value becomes its option's input (what getSelectedOptionsList sends).
            val index = items.indexOfFirst { it.values === values }
            values?.firstOrNull { it.id == valueId }?.let { if (index >= 0) adapter.addOptionValue(it, index, items, options) }
            availableQuantity?.invoke(values?.firstOrNull { it.id == valueId }?.isOutOfStock != true, valueId)
            OptionsViewHandler(this, 1)(adapter.product.selectedProductQuantity)
        }
        // Selection, item and time changes all recompute with the quantity currently held by
        // adapter.product, ignoring the callback's own argument.
        adapter.onSelectionChanged = { _ -> OptionsViewHandler(this, 1)(adapter.product.selectedProductQuantity) }
        adapter.onTotalChanged = { total -> onTotalCostChange?.invoke(total) }
        adapter.onItemChanged = { _ -> OptionsViewHandler(this, 1)(adapter.product.selectedProductQuantity) }
        // Removal passes handler kind 0 as the callback itself, so it receives whatever argument
        // onItemRemoved supplies.
        adapter.onItemRemoved = OptionsViewHandler(this, 0)
        // Image, colour and file rows share the adapter's upload callback.
        adapter.onFileUpload = { option, _ ->
            when (option.type) {
                "image" -> onUploadImageClick?.invoke(option.id)
                "color_picker" -> onSelectColorClick?.invoke(option.id)
                else -> onUploadFileClick?.invoke(option.id, option.values)
            }
        }
        adapter.onTimeSelected = { _, _ -> OptionsViewHandler(this, 1)(adapter.product.selectedProductQuantity) }
        // Unlike the wrapped callbacks above, kind 1 here gets the argument onQuantityChanged
        // supplies rather than reading adapter.product.
        adapter.onQuantityChanged = OptionsViewHandler(this, 1)
        // isMap is true once the option holds input values, for example the two coordinate values
        // written by setOptionLocation.
        adapter.onLocationSet  = { option -> onSetLocationClick?.invoke(option.id, option.inputValues?.isNotEmpty() == true) }

        val argOptions = argProduct.options
        if (argOptions != null) {
            // Both lists are cleared before refilling so rebinding the same view does not
            // duplicate rows.
            options.clear()
            options.addAll(argOptions)
            items.clear()
            // Only options whose condition is Always and whose name is not splitter become rows;
            // five options with one conditional and one splitter give three rows.
            val copiedOptions = argProduct.copyOption(options).filter {
                it.hasCondition == ProductOption.HasConditionEnum.Always && it.name != "splitter"
            }
            items.addAll(copiedOptions)

            // adapter.product must be set here because the callbacks above and the lines below
            // read it.
            adapter.selectedItems = argProduct.skus
            adapter.product = argProduct
            val selectedQuantity = argProduct.selectedProductQuantity
            adapter.product.selectedProductQuantity = selectedQuantity

            adapter.currencyCode = currencyShared.currentSymbol
            // The sale price is used only when hasSpecialPrice is true, otherwise the regular
            // price (also when it is null); the chosen price and its amount must both be non-null
            // or this throws.
            adapter.totalPrice = when (argProduct.hasSpecialPrice) {
                true -> argProduct.salePrice
                else -> argProduct.regularPrice
            }!!.amount!!

            val selectedSkus = argProduct.skus

            // SKU preselection runs only when nothing is cached and at least one SKU exists;
            // otherwise cached selections are restored, and an empty cache still refreshes the
            // adapter's visible items.
            if (argProduct.cachedSelectedOptions.isEmpty() && selectedSkus != null && selectedSkus.isNotEmpty()) {
                setSkusList(argProduct.skus)

            } else {
                val cachedSelectedOptions = argProduct.cachedSelectedOptions
                // A US-locale DecimalFormat with an all-# pattern prints no grouping and no
                // fraction digits, so a cached id read as 42.0 formats as 42 and parses to 42L.
                val number = NumberFormat.getNumberInstance(Locale.US)
                val decimal = number as DecimalFormat
                decimal.applyPattern("############")

                val selectedOptions = cachedSelectedOptions.mapNotNull { option ->
                    val options = this.options.firstOrNull { it.id == option.id }
                    if (options != null) {
                        // Check for radio options
                        if (options.type == "radio") {
                            val selectedValueId =
                                decimal.format(option.value).toLong()
                            options.values?.firstOrNull { it.id == selectedValueId }?.let {
                                // Update the selected option's value.
                                it.isSelected = true
                                // Add the option if it's not already in the inputValues list.
                                if (options.inputValues?.contains(it) != true)
                                    // When inputValues is null the value is still marked selected
                                    // but nothing is added.
                                    options.inputValues?.add(it)
                            }

                        } // Check for checkbox options

                        else if (options.type == "checkbox") {
                            // A checkbox cache holds a list of ids; any other value casts to null
                            // and selects nothing.
                            val values = option.value as? ArrayList<*>
                            values?.forEach {
                                val selectedCheckBoxId = decimal.format(it).toLong()
                                options.values?.firstOrNull { it.id == selectedCheckBoxId }
                                    ?.let { it1 ->
                                        it1.isSelected = true
                                        if (options.inputValues?.contains(it1) != true)
                                            options.inputValues?.add(it1)
                                    }
                            }
                        } // Check for Image options
                        else if (options.type == "image") {
                            // The cached text is stored as an image URL unchanged.
                            options.imagesUrl?.add(ImageModel(url = option.value.toString()))
                        } // Check for File options
                        else if (options.type == "file") {
                            // For a cached value such as [/a/b/photo.png], inputField becomes
                            // photo.png.
                            options.imagesUrl?.add(ImageModel(url = option.value.toString()))
                            // The cached value may be wrapped in brackets
                            options.inputField =
                                File(option.value.toString().removePrefix("[").removeSuffix("]")).name
                        } // Check for map options

                        else if (options.type == "map") {
                            // The value must be a list or the cast throws; each string becomes a
                            // display-only value, and one equal to a value already present is
                            // skipped.
                            if ((option.value as ArrayList<*>).isNotEmpty()) {
                                for (item in (option.value as ArrayList<String>)) {
                                    val option =
                                        ProductOption.OptionValue(displayValue = item)
                                    if (!options.inputValues!!.contains(option)) {
                                        options.inputValues!!.add(option)
                                    }
                                }
                            }
                            // The label prefers valueName and falls back to the raw value's text,
                            // brackets included for a list.
                            options.inputField = option.valueName ?: "${option.value}"
                        } // Check for color options
                        else if (options.type == "color_picker") {
                            // The value must be a String; an empty one leaves inputField
                            // unchanged.
                            if ((option.value as String).isNotEmpty()) options.inputField =
                                option.value.toString()
                        } // Check for text options
                        else if (options.type == "date" ||
                            options.type == "datetime" ||
                            options.type == "time" ||
                            options.type == "text" ||
                            options.type == "textarea"
                        ) {
                            // Date, time and text types all keep the raw value's text as their
                            // input.
                            options.inputField = option.value.toString()
                        } // Check for number options
                        else if (options.type == "number") {
                            options.inputField = option.value.toString()
                        }

                        // Return the updated options object.

                        options

                    } else { // Return null if option is not found

                        // Cached entries whose id matches no option are dropped by mapNotNull.
                        null
                    }
                }

                // Each restored option replaces the row with the same id; an option filtered out
                // of items gives index -1 and is skipped by the indices check.
                selectedOptions.forEach {
                    val index = items.indexOfFirst { opt ->
                        opt.id == it.id
                    }
                    if (index in items.indices)
                        items[index] = it

                }

                // Visible rows and visible options are derived from items only after every
                // restored option has been written into it.
                adapter.updateAdapterItems(
                    filterVisibleOptions(items),
                    collectVisibleOptions(items, options),
                    items
                )
            }
            // Set before notifyDataSetChanged so the full redraw and later row offsets use the
            // same header setting.
            adapter.showProductInfo = showProductInfo
            adapter.notifyDataSetChanged()

            // The starting total combines the SKU quantity, selected quantity, currency symbol,
            // rows, selected SKUs and base price; the final argument is passed as null.
            onTotalCostChange?.invoke(
                calculateFormattedPrice(
                    argProduct.customizedSkuQuantity,
                    argProduct.selectedProductQuantity,
                    adapter.currencyCode,
                    items,
                    adapter.selectedItems,
                    adapter.product.selectedProductQuantity,
                    adapter.totalPrice,
                    null
                )
            )
        }
    }

    internal fun getQuantity(): Int {
        return adapter.product.selectedProductQuantity
    }

    internal fun setAvailableQuantity(availableQuantity: ((quantityCount: Boolean, oldValue: Long?) -> Unit)?) {
        this.availableQuantity = availableQuantity
    }

    /**
     * Replaces every image of the option with this one; an unknown id does nothing. With
     * showProductInfo set, option index 2 is redrawn at adapter position 3.
     */
    fun replaceOptionImage(imageModel: ImageModel, optionId: Long) {
        val optionIndex = items.indexOfFirst { it.id == optionId }
        if (optionIndex != -1) {
            items[optionIndex].imagesUrl?.clear()
            items[optionIndex].imagesUrl?.add(imageModel)

            // Notify adapter to update the specific item in the list
            adapter.notifyItemChanged(optionIndex + if (adapter.showProductInfo) 1 else 0)
        }
    }

    /**
     * Either argument may be null, and then that part of the row is left unchanged; the row is
     * redrawn whenever the id is found.
     */
    fun updateOptionFile(file: File?, model: ImageModel?, optionId: Long) {
        val optionIndex = items.indexOfFirst { it.id == optionId }
        if (optionIndex != -1) {
            // Add input file if it's provided
            file?.name?.let {
                items[optionIndex].inputField = it
            }
            model?.let {
                items[optionIndex].imagesUrl?.clear()
                items[optionIndex].imagesUrl?.add(it)
            }
            // Notify adapter to update the specific item in the list
            adapter.notifyItemChanged(optionIndex + if (adapter.showProductInfo) 1 else 0)
        }
    }

    /**
     * Stores progress on the row as given and redraws that row; an unknown id does nothing.
     */
    fun updateUploadProgress(progress: Int, optionId: Long) {
        val optionIndex = items.indexOfFirst { it.id == optionId }
        if (optionIndex != -1) {
            items[optionIndex].uploadProgress = progress
            // Notify adapter to update the specific item in the list
            adapter.notifyItemChanged(optionIndex + if (adapter.showProductInfo) 1 else 0)
        }
    }

    /**
     * Replaces the row's input values with two display values, the array's first element then its
     * last; a one-element array stores the same number twice and an empty array throws.
     */
    fun setOptionLocation(theLatLng: DoubleArray, s: String?, optionId: Long?) {
        val optionIndex = items.indexOfFirst { it.id == optionId }
        if (optionIndex != -1) {
            items[optionIndex].inputValues?.clear()
            items[optionIndex].inputValues?.add(
                ProductOption.OptionValue(
                    displayValue = theLatLng.first().toString()
                )
            )
            items[optionIndex].inputValues?.add(
                ProductOption.OptionValue(
                    displayValue = theLatLng.last().toString()
                )
            )
            s?.let {
                items[optionIndex].inputField = it
            }
            // Notify adapter to update the specific item in the list
            adapter.notifyItemChanged(optionIndex + if (adapter.showProductInfo) 1 else 0)

        }
    }

    /**
     * A null colour stores #000000, so a row once set through here always has a non-empty colour
     * and is reported by getSelectedOptionsList.
     */
    fun setOptionColor(s: String?, optionId: Long?) {
        val optionIndex = items.indexOfFirst { it.id == optionId }
        if (optionIndex != -1) {
            items[optionIndex].inputField = s ?: "#000000"
            adapter.notifyItemChanged(optionIndex + if (adapter.showProductInfo) 1 else 0)
        }
    }

    /**
     * With images and text cleared, an image row yields no entries in getSelectedOptionsList and a
     * color_picker row is skipped.
     */
    fun clearOptionImages(optionId: Long) {
        val optionIndex = items.indexOfFirst { it.id == optionId }
        if (optionIndex != -1) {
            items[optionIndex].imagesUrl?.clear()
            items[optionIndex].inputField = ""
            // Notify adapter to update the specific item in the list
            adapter.notifyItemChanged(optionIndex + if (adapter.showProductInfo) 1 else 0)
        }
    }

    /**
     * Produces zero or more entries per row depending on its type; several types force ids and
     * values with !!, so a row missing them throws here.
     */
    internal fun getSelectedOptionsList(): ArrayList<SelectedOption> {
        val list = arrayListOf<SelectedOption>()
        items.forEach {
            when (it.type) {
                "checkbox" -> {
                    // Names are joined as a leading space plus name plus comma (the RTL comma in
                    // RTL locales), then the last comma is removed: Red and Blue give " Red,
                    // Blue".
                    var checkboxValues = ""
                    val checkboxList = arrayListOf<Long>()
                    it.inputValues?.forEach { text ->
                        checkboxList.add(text.id!!)
                        checkboxValues += " ${text.name}${(if (isRtlLocale()) "،" else ",")}"
                    }
                    list.add(
                        SelectedOption(
                            it.id!!,
                            checkboxList,
                            it.name,
                            checkboxValues.removeSuffix(if (isRtlLocale()) "،" else ","),
                            false
                        )
                    )
                }

                "image" -> {
                    // One entry per image, and each image URL must be non-null.
                    it.imagesUrl?.forEach { image ->
                        list.add(SelectedOption(it.id!!, image.url!!, it.name, null, false, false, true))
                    }
                }

                "file" -> {
                    // File entries equal to one already in the list are not added again.
                    it.imagesUrl?.forEach { image ->
                        SelectedOption(it.id!!, image.url, it.name, File(image.url).name, false,false, true).apply {
                            if (!list.contains(this))
                                list.add(this)
                        }
                    }
                }

                "map" -> {
                    // A map row is reported only when it holds at least one display value, such as
                    // the pair written by setOptionLocation.
                    val list2 = arrayListOf<String>()
                    it.inputValues?.forEach { text ->
                        list2.add(text.displayValue!!)
                    }
                    if (list2.isNotEmpty())
                        list.add(
                            SelectedOption(
                                it.id!!,
                                list2,
                                it.name,
                                it.inputField,
                                false,
                                false,
                                false,
                                true
                            )
                        )
                }

                "date",
                "number",
                "time",
                "datetime",
                "text",
                "textarea" -> list.add(
                    SelectedOption(
                        it.id!!, it.inputField, it.name, null, false
                    )
                )

                "color_picker" -> if (it.inputField.isNotEmpty()) list.add(
                    SelectedOption(
                        it.id!!,
                        it.inputField,
                        it.name,
                        it.inputField,
                        false,
                        true
                    )
                )
                else -> {
                    // values keeps growing across the loop, so each entry carries the names so
                    // far: a row holding A then B gives one entry with A and one with AB.
                    var values = ""
                    it.inputValues?.forEach { text ->
                        values += text.name
                        list.add(
                            SelectedOption(
                                it.id!!,
                                text.id!!,
                                it.name,
                                values,
                                text.isOutOfStock ?: false
                            )
                        )
                    }
                }
            }
        }
        return list
    }

    /**
     * A SKU with no stockQuantity counts as in stock. For each row, the first value whose id is in
     * the SKU's relatedOptions is marked selected and added to inputValues, except in radio rows
     * that already hold input.
     */
    private fun setSkusList(skus: ArrayList<ProductDetails.Sku>?) {
        // Only the first SKU that is in stock preselects option values
        skus?.firstOrNull { (it.stockQuantity ?: 1) > 0 }?.let { currentSku ->
            items.forEach { itemOption ->
                itemOption.values?.firstOrNull { it ->
                    currentSku.relatedOptions?.contains(it.id ?: 0L) == true
                }?.let {
                    if (!(itemOption.inputValues.isNullOrEmpty()) && itemOption.type == "radio") return@forEach

                    it.isSelected = true
                    itemOption.inputValues?.add(it)
                }
            }
        }
    }

}
