/*
 * Renders a product's option form as a RecyclerView list: an optional header row with image, price
 * and quantity, then one row per ProductOption, with the row kind chosen from the option's type
 * and, for radios, its displayType. getItemViewType maps each option to a FieldsType ordinal,
 * onCreateViewHolder turns that ordinal back into a holder or custom view, and onBindViewHolder
 * fills the row and wires its events to the adapter's nullable callback properties. When
 * showProductInfo is true the header takes position 0, so every option index is shifted by one.
 * Text, date and date-time rows write input straight into the shared ProductOption objects in
 * items, while upload, removal, location and radio choices are handed to the host through
 * callbacks.
 */
package app.forms

import android.text.TextWatcher
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import app.core2.LayoutSize
import android.text.TextUtils.TruncateAt as TextGravity
import androidx.databinding.DataBindingUtil
import app.click.ViewClickDispatcher
import app.core.CallbackRunnable
import app.core2.setOnSafeClickListener
import app.databinding.AbstractProgressDetailBinding
import app.databinding.CartItemBinding2
import app.databinding.EditTextBinding2
import app.databinding.ImageCardBinding3
import app.databinding.LabeledRadioGroupBinding
import app.databinding.MapAddressBinding
import app.databinding.adapters.BindingAdapters
import viewutils.appendColoredText
import viewutils.ViewUtils
import viewutils.ViewUtils.createLayoutParams
import viewutils.ViewUtils.defaultTextColor
import viewutils.dpToPx
import viewutils.ViewUtils.resolveColor
import app.productoptions.ChoiceOptionViewHolder
import app.productoptions.DateOptionView
import app.productoptions.DateTimeOptionView
import app.productoptions.MapOptionViewHolder
import app.productoptions.OptionSheetLauncher
import app.productoptions.OptionValueViewHolder
import app.productoptions.PriceViewHolder
import app.productoptions.ProductImageOptionView
import app.productoptions.ProductImageViewHolder
import app.productoptions.RadioSelectionListener
import app.productoptions.SelectOptionViewHolder
import app.productoptions.SelectableOptionView
import app.productoptions.TextOptionView
import app.productoptions.TextOptionViewHolder
import app.productoptions.TimeOptionView
import app.search.AppViewHolder
import app.storage.LanguageWordsStorage
import com.elmerio.aloyayri.R
import com.elmerio.models.FieldsType
import com.elmerio.models.ProductDetails
import com.elmerio.models.ProductOption
import com.elmerio.views.widgets.ElmerioTextWithIconView

/**
 * items is the list the rows are built from, and its ProductOption objects are changed in place
 * during binding; itemsFromServer is only held and exposed. Both lists are kept by reference, so
 * changes the host makes to them appear only after a notify call.
 */
class ProductOptionsAdapter(
    val items: ArrayList<ProductOption>,
    val itemsFromServer: ArrayList<ProductOption>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until the host sets it; nothing in this class reads it except the priceDetails getter.
     */
    var selectedItems: ArrayList<ProductDetails.Sku>? = null
    /**
     * Starts at 0.0 and is never changed by this class; it is handed out through priceSettings.
     */
    var totalPrice: Double = 0.0

    var onSelectionChanged: ((ProductOption) -> Unit)? = null
    /**
     * Receives the clicked value's id and the whole values list of that value's option; fired by
     * the plain radio, image-styled and color-styled radio rows.
     */
    var onOptionSelected: ((Long?, ArrayList<ProductOption.OptionValue>?) -> Unit)? = null
    /**
     * Fired after text, textarea, number, time, date and date-time rows change; for text, date and
     * date-time rows the option already holds the new value when this runs.
     */
    var onItemChanged: ((ProductOption) -> Unit)? = null
    /**
     * Fired by the file row's icon and by the image row's remove action.
     */
    var onItemRemoved: ((ProductOption) -> Unit)? = null
    /**
     * The file row passes its own binding so the host can drive that row's progress views; the
     * image and color picker rows pass null.
     */
    var onFileUpload: ((ProductOption, AbstractProgressDetailBinding?) -> Unit)? = null
    var onTimeSelected: ((ProductOption, String) -> Unit)? = null
    /**
     * Fired by the map row's button and by a tap on its map, with the option whose location should
     * be set.
     */
    var onLocationSet: ((ProductOption) -> Unit)? = null
    /**
     * Receives the header's quantity whenever its quantity view changes.
     */
    var onQuantityChanged: ((Int) -> Unit)? = null

    /**
     * Only the header row reads this; after replacing it, the host must refresh position 0 for the
     * header to change.
     */
    var product: ProductDetails = ProductDetails()
    /**
     * The rows format prices with the product's currencySymbol, not with this value; it is only
     * handed out through price.
     */
    var currencyCode: String = ""
    /**
     * When true, option i sits at position i + 1; changing it shifts every position, so the whole
     * list has to be refreshed.
     */
    var showProductInfo: Boolean = true
    /** The total the value togglers (OptionValueToggler) push after a change, formatted. */
    var onTotalChanged: ((String) -> Unit)? = null

    // What the value togglers read: the shown options, the server's, and the pricing inputs.
    val options get() = items
    /**
     * These getters read the current field on each access, and for the lists they return the
     * adapter's own objects, not copies.
     */
    val serverOptions get() = itemsFromServer
    val price get() = currencyCode
    val priceDetails get() = selectedItems
    val priceSettings get() = totalPrice

    /**
     * A header adds one row: three options give four rows with the header and three without, and
     * an empty items list with the header gives a single header row.
     */
    override fun getItemCount(): Int = if (showProductInfo) items.size + 1 else items.size

    /**
     * Uses the option's id, falling back to the position number when the id is null.
     */
    override fun getItemId(position: Int): Long {
        return items[position].id ?: position.toLong()
    }

    /**
     * The row kind comes from option.type, with displayType looked at only for radios: "image"
     * gives RadioImage, "color" gives RadioColor, and any other displayType gives the plain radio
     * list. Any unknown type maps to None, which binds nothing. With the header shown, position 3
     * reads items[2].
     */
    override fun getItemViewType(position: Int): Int {
        // The header exists only at position 0 and only while showProductInfo is true, so this
        // check must run before items is indexed.
        if (position == 0 && showProductInfo) return FieldsType.ProductInfo.ordinal
        val option = items[position - if (showProductInfo) 1 else 0]
        val fieldType = option.type
        return when (fieldType) {
            "radio" -> when (option.displayType) {
                "image" -> FieldsType.RadioImage.ordinal
                "color" -> FieldsType.RadioColor.ordinal
                else -> FieldsType.radio.ordinal
            }
            "map" -> FieldsType.map.ordinal
            "checkbox" -> FieldsType.checkbox.ordinal
            "image" -> FieldsType.image.ordinal
            "file" -> FieldsType.file.ordinal
            "date" -> FieldsType.date.ordinal
            "time" -> FieldsType.time.ordinal
            "datetime" -> FieldsType.datetime.ordinal
            "text" -> FieldsType.text.ordinal
            "textarea" -> FieldsType.textarea.ordinal
            "number" -> FieldsType.number.ordinal
            "color_picker" -> FieldsType.color_picker.ordinal
            else -> FieldsType.None.ordinal
        }
    }

    /**
     * The view type is a FieldsType ordinal, so values()[i] recovers the enum that getItemViewType
     * returned; both ends use the same enum order, so they stay in step.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return when (FieldsType.values()[i]) {
            FieldsType.text -> TextOptionViewHolder(
                DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.section_item_input_field, null, false)
            )

            // Textarea and number rows reuse the text row's layout and holder class, differing
            // only in the extra constructor argument they pass.
            FieldsType.textarea -> TextOptionViewHolder(
                DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.section_item_input_field, null, false),
                true
            )

            FieldsType.number -> TextOptionViewHolder(
                DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.section_item_input_field, null, false),
                numeric = true
            )

            FieldsType.radio -> SelectOptionViewHolder(
                DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.section_radio_group_with_title, null, false)
            )
            // Checkbox rows share the radio rows' layout but use a different holder class, which
            // takes each box's click.
            FieldsType.checkbox -> OptionValueViewHolder(
                DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.section_radio_group_with_title, null, false)
            )

            FieldsType.map -> MapOptionViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.section_map, null, false))
            FieldsType.image -> AppViewHolder(ProductImageOptionView(parent.context))
            FieldsType.RadioImage -> AppViewHolder(TextOptionView(parent.context))
            FieldsType.RadioColor -> AppViewHolder(SelectableOptionView(parent.context))
            // Date and time views get the stored language words once, at creation; a recycled view
            // keeps them, and the date-time view is given none here.
            FieldsType.date -> AppViewHolder(DateOptionView(parent.context).apply { languageWords = LanguageWordsStorage(parent.context).getLanguageWords() })
            FieldsType.time -> AppViewHolder(TimeOptionView(parent.context).apply { languageWords = LanguageWordsStorage(parent.context).getLanguageWords() })
            FieldsType.datetime -> AppViewHolder(DateTimeOptionView(parent.context))
            FieldsType.file -> ChoiceOptionViewHolder(
                DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.section_upload_file, null, false)
            )

            FieldsType.ProductInfo -> PriceViewHolder(
                DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.section_info_product_option, null, false)
            )
            FieldsType.color_picker -> ProductImageViewHolder(
                DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.section_color_picker, null, false)
            )
            // Unknown option types get an empty plain View, and onBindViewHolder leaves it as it
            // is.
            FieldsType.None -> AppViewHolder(11, View(parent.context))
        }
    }

    /**
     * Holders are recycled across positions, so every bind reassigns the row's callbacks and reads
     * its option again. Each branch casts with as?, so a holder or view of an unexpected class is
     * skipped instead of throwing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == FieldsType.ProductInfo.ordinal) {
            (holder as? PriceViewHolder)?.apply {
                // The quantity view's changes go through the holder's onSelect and then on to
                // onQuantityChanged.
                onSelect = { quantity ->
                    onQuantityChanged?.invoke(quantity as Int)
                }
                // Inside this block, bare names such as name, images and skuTotal are the
                // product's fields, while binding and onSelect still resolve to the holder.
                product.apply {

                    BindingAdapters.loadImage(binding.productImage, images?.firstOrNull()?.url, null, 0)

                    binding.productName.text = name

                    // A null hasSpecialPrice counts as false; this local shadows the product's
                    // field for the rest of the block.
                    val hasSpecialPrice = hasSpecialPrice == true

                    binding.previousPrice.isVisible = hasSpecialPrice
                    // A sale price is shown in red next to the struck-out previous price;
                    // otherwise the normal text color is used.
                    binding.productPrice.setTextColor(
                        if (hasSpecialPrice) resolveColor(R.color.red, binding.productPrice) else defaultTextColor()
                    )

                    if (hasSpecialPrice) {
                        // The previous price is filled only when shown; without a special price it
                        // is hidden and its old text is not cleared.
                        binding.previousPrice.text = regularPrice?.formatPrice(currency = currencySymbol)
                    }

                    // Example: with hasSpecialPrice true, salePrice is shown and regularPrice goes
                    // in the previous-price view; with it false, regularPrice is shown alone.
                    val priceModel =
                        if (hasSpecialPrice) salePrice else regularPrice

                    // A non-null skuTotal overrides the sale display: the previous price is
                    // hidden, the color goes back to default, and the skuTotal text is shown as
                    // is. Example: on sale with skuTotal set, only skuTotal shows, in the normal
                    // color.
                    if (skuTotal != null) {
                        binding.previousPrice.isGone = true
                        binding.productPrice.setTextColor(defaultTextColor())
                        binding.productPrice.text = skuTotal
                    } else
                        binding.productPrice.text = priceModel?.formatPrice(currency = currencySymbol)

                    // The quantity picker is shown only when hideQuantity is exactly false (null
                    // hides it) and the per-user limit is not 1, since a limit of one leaves
                    // nothing to pick.
                    if (hideQuantity == false && maxItemsPerUser != 1) {
                        binding.containerQuantity.isGone = false
                        // A null limit falls back to 100 as the picker's maximum.
                        val maxQuantity = maxItemsPerUser ?: 100
                        binding.quantityView.maxQuantity = maxQuantity
                        binding.quantityView.quantity = selectedProductQuantity
                        // The picker reports through onSelect, so a quantity change always reaches
                        // onQuantityChanged through the same path.
                        binding.quantityView.onChangeQuantity =
                            { quantity -> onSelect?.invoke(quantity) }
                    } else {
                        binding.containerQuantity.isGone = true
                    }
                }
            }
        } else {
            // Maps the row back to its option; with the header shown, position 1 reads items[0].
            val option = items[position - if (showProductInfo) 1 else 0]
            when (FieldsType.values()[getItemViewType(position)]) {
                // In the file row, the primary action starts an upload with this row's binding and
                // the secondary one asks the host to remove the option's file.
                FieldsType.file -> (holder as? ChoiceOptionViewHolder)?.apply {
                    onPrimaryClick = { _ ->
                        onFileUpload?.invoke(option, binding)
                    }
                    onSecondaryClick = { _ ->
                        onItemRemoved?.invoke(option)
                    }
                    with(binding) {
                        // The description line is hidden when there is no description, so the row
                        // has no empty gap.
                        valueText.isGone = option.description.isNullOrEmpty()
                        valueText.text = option.description
                        noteText.apply {
                            text = option.name
                            if (option.required == true) appendColoredText(" *", Color.RED)
                        }
                        // Both the badge and the icon send the option id, but the callbacks set
                        // above ignore it and use the captured option instead.
                        badge.apply {
                            setTitle("select file")
                            setOnClickListener { onPrimaryClick?.invoke(option.id) }
                        }
                        icons.setOnClickListener { onSecondaryClick?.invoke(option.id) }

                        // With no first image URL, the upload badge shows and the file container
                        // hides.
                        if (option.imagesUrl.isNullOrEmpty() || option.imagesUrl?.get(0)?.url == null) {
                            container.isGone = true
                            badge.isVisible = true
                        }
                        // This check runs after the image check and wins over it: a non-empty
                        // inputField shows the container with that text and hides the badge,
                        // whatever the image list holds.
                        if (option.inputField.isNotEmpty()) {
                            container.isVisible = true
                            badge.isGone = true
                            titleText.text = option.inputField
                        }

                        // Progress shows only while uploadProgress is non-zero; for example, 40
                        // fills the bar to 40 and shows "40%".
                        if (option.uploadProgress != 0) {
                            progressBar.isVisible = true
                            footerText.text = "${option.uploadProgress}%"
                            progressBar.setProgress(option.uploadProgress)
                        }
                    }
                }

                // The time row only reports the change; it does not write to inputField here.
                // setData runs after the callback is set.
                FieldsType.time -> (holder.itemView as? TimeOptionView)?.apply {
                    onSetTime = { _, _ ->
                        onItemChanged?.invoke(option)
                    }
                    setData(option)
                }

                FieldsType.datetime -> (holder.itemView as? DateTimeOptionView)?.apply {
                    onSetTime = { text, _ ->
                        // The picked "date time" is the option's value (what getSelectedOptionsList sends).
                        option.inputField = text
                        onItemChanged?.invoke(option)
                    }
                    setData(option)
                }

                FieldsType.date -> (holder.itemView as? DateOptionView)?.apply {
                    onSetDate = { text, _ ->
                        // The picked date is the option's value, as for the date-time row.
                        option.inputField = text
                        onItemChanged?.invoke(option)
                    }
                    setData(option)
                }

                // The map tap passes back the item the holder holds, which is cast to
                // ProductOption; the holder gets this option just below.
                FieldsType.map -> (holder as? MapOptionViewHolder)?.apply {
                    onMapTap = { _, item -> onLocationSet?.invoke(item as ProductOption) }
                    this.option = option
                    with(binding) {
                        title.isVisible = !option.description.isNullOrEmpty()
                        title.text = option.description
                        subtitle.apply {
                            text = option.name
                            if (option.required == true) appendColoredText(" *", Color.RED)
                        }
                        ElmerioTextWithIconView.setTitleEllipsize(addressView, TextGravity.END)
                        // A saved location means non-empty inputValues; null or empty values count
                        // as none.
                        val hasValues = option.inputValues?.isNotEmpty() == true
                        if (hasValues) {
                            // The address line is shown only when inputField has text; with values
                            // but no text, it is left as it was.
                            if (option.inputField.isNotEmpty()) {
                                addressView.isVisible = true
                                addressView.setTitle(option.inputField)
                            }

                            map.isVisible = true
                            button.isGone = true

                            // Give the map time to lay out before showing the saved location
                            Handler(Looper.getMainLooper()).postDelayed(
                                CallbackRunnable(9, this@apply, option)
                            , 500)
                        } else {
                            // With no location, the map is hidden and only the pick button and
                            // labels show.
                            map.isGone = true
                            button.isVisible = true
                            addressView.isGone = true
                        }
                        // The button is wired in both states, though it is visible only when no
                        // location is saved.
                        button.setOnClickListener { onLocationSet?.invoke(option) }

                    }
                }

                // The image row reuses the file callbacks, but passes null as the binding, so the
                // host cannot drive progress views here.
                FieldsType.image -> (holder.itemView as? ProductImageOptionView)?.apply {
                    onUploadImageClick = { _ -> onFileUpload?.invoke(option, null) }
                    onRemoveImageClick = { _ -> onItemRemoved?.invoke(option) }
                    setData(option)
                }

                // The image-styled and color-styled radios report exactly as the plain radio list
                // does: the clicked value's id plus the option's whole values list.
                FieldsType.RadioImage -> (holder.itemView as? TextOptionView)?.apply {
                    onItemClick = { item, _ -> onOptionSelected?.invoke(item.id, option.values) }
                    setData(option)
                }

                FieldsType.RadioColor -> (holder.itemView as? SelectableOptionView)?.apply {
                    onItemClick = { item, _ -> onOptionSelected?.invoke(item.id, option.values) }
                    setData(option)
                }

                // On each edit, the watcher stores the text in option.inputField, then calls
                // onTextChanged, which here fires onItemChanged with the updated option.
                FieldsType.text -> (holder as? TextOptionViewHolder)?.apply {
                    onTextChanged = { _, _ ->
                        onItemChanged?.invoke(option)
                    }
                    with(binding) {
                        labelText.text = option.name
                        // The label text is reset just above, so the asterisk is not added twice
                        // when the row is bound again.
                        if (option.required == true) labelText.appendColoredText(" *", Color.RED)
                        inputEdit.apply {
                            (tag as? TextWatcher)?.let { removeTextChangedListener(it) }
                            setText(option.inputField)
                            hint = option.description
                            // The watcher of the row's earlier bind (kept in the tag) is removed
                            // first, so this option's text doesn't go into the earlier option.
                            // setText above runs before this watcher is added, so loading the
                            // stored text does not write back into the option.
                            tag = doAfterTextChanged { text ->
                                option.inputField = text.toString()
                                onTextChanged?.invoke(option.inputField, option.id)
                            }
                        }
                    }
                }

                // Same wiring as the text row; a change to one of the three input rows usually
                // needs the same change in the other two.
                FieldsType.textarea -> (holder as? TextOptionViewHolder)?.apply {
                    onTextChanged = { _, _ ->
                        onItemChanged?.invoke(option)
                    }
                    with(binding) {
                        labelText.text = option.name
                        if (option.required == true) labelText.appendColoredText(" *", Color.RED)
                        inputEdit.apply {
                            (tag as? TextWatcher)?.let { removeTextChangedListener(it) }
                            setText(option.inputField)
                            hint = option.description
                            tag = doAfterTextChanged { text ->
                                option.inputField = text.toString()
                                onTextChanged?.invoke(option.inputField, option.id)
                            }
                        }
                    }
                }

                FieldsType.number -> (holder as? TextOptionViewHolder)?.apply {
                    onTextChanged = { _, _ ->
                        onItemChanged?.invoke(option)
                    }
                    with(binding) {
                        labelText.text = option.name
                        if (option.required == true) labelText.appendColoredText(" *", Color.RED)
                        inputEdit.apply {
                            (tag as? TextWatcher)?.let { removeTextChangedListener(it) }
                            setText(option.inputField)
                            hint = option.description
                            tag = doAfterTextChanged { text ->
                                option.inputField = text.toString()
                                onTextChanged?.invoke(option.inputField, option.id)
                            }
                        }
                    }
                }

                // The holder's own onOptionSelected is forwarded to the adapter's callback of the
                // same name, which needs the this@ProductOptionsAdapter label to reach it.
                FieldsType.radio -> (holder as? SelectOptionViewHolder)?.apply {
                    onOptionSelected = { item, _ ->
                        this@ProductOptionsAdapter.onOptionSelected?.invoke(item.id, option.values)
                    }
                    with(binding) {
                        radioGroup.apply {
                            // A recycled group still holds the last option's buttons, so they are
                            // removed before new ones are built.
                            if (childCount > 0) removeAllViews()
                        }
                        firstLabel.apply {
                            text = option.name
                            if (option.required == true) {
                                appendColoredText(" *", Color.RED)
                            }
                        }
                        // Enabled buttons take the default text color and disabled ones red, which
                        // makes out-of-stock values stand out.
                        val states = arrayOf(
                            intArrayOf(android.R.attr.state_enabled),
                            intArrayOf(-android.R.attr.state_enabled)
                        )
                        val colors = intArrayOf(
                            defaultTextColor(),
                            ContextCompat.getColor(root.context, R.color.red)
                        )
                        val colorStateList = ColorStateList(states, colors)
                        val size = option.values?.size ?: 0
                        // More than five values swap the button list for a single label that shows
                        // the selected name and opens a sheet on click. For example, six values
                        // give the label and five give radio buttons.
                        if (size > 5) {
                            radioGroup.isGone = true
                            secondLabel.isVisible = true
                            val selected = option.values?.find { it.isSelected }
                            if (selected != null) {
                                secondLabel.text = selected.name
                            }
                            secondLabel.setOnSafeClickListener(OptionSheetLauncher(option, this@apply))
                        } else {
                            radioGroup.isVisible = true

                            secondLabel.isGone = true

                            // A RadioGroup reports a check when a checked button is added to it,
                            // so the listener is detached while restoring selections and attached
                            // again after the loop.
                            radioGroup.setOnCheckedChangeListener(null)
                            option.values?.forEach {
                                val radio = AppCompatRadioButton(root.context, null)

                                // The button id is the value's id, so the group's checked id maps
                                // straight back to a value.
                                radio.id = it.id!!.toInt()

                                with(radio) {
                                    ViewUtils.applyPrimaryFont(this)

                                    val padding = 6f.dpToPx()
                                    setPadding(padding, padding, padding, padding)
                                    includeFontPadding = false
                                    textAlignment = View.TEXT_ALIGNMENT_VIEW_START

                                    supportButtonTintList = colorStateList
                                    layoutParams = createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
                                    text = it.name
                                    // A positive price is added after the name: for example, a
                                    // value with amount 2.5 shows as its name followed by the
                                    // formatted price in brackets.
                                    if ((it.price?.amount ?: 0.0) > 0.0) {
                                        text = "${it.name} (${it.price?.formatPrice(currency = currencySymbol)})"
                                    }
                                    this.isChecked = it.isSelected
                                    // Out-of-stock values are red and disabled; only an explicit
                                    // false for isOutOfStock enables the button, so a null leaves
                                    // it disabled.
                                    val color = if (it.isOutOfStock == true) R.color.red else R.color.default_text_color
                                    setTextColor(resolveColor(color, this))
                                    isEnabled = it.isOutOfStock == false
                                }

                                radioGroup.addView(radio)
                            }

                            // Attached only after every button is in the group, so the restored
                            // selection is not reported as a new choice.
                            radioGroup.setOnCheckedChangeListener(RadioSelectionListener(0, this@apply, option))
                        }
                    }
                }

                FieldsType.checkbox -> (holder as? OptionValueViewHolder)?.apply {
                    // A checked value is added to its option's inputValues (what getSelectedOptionsList sends), an
                    // unchecked one taken off, and the total pushed again.
                    onSelectionChanged = OptionValueToggler(this@ProductOptionsAdapter)
                    // Clearing the old boxes keeps a recycled group from mixing two options'
                    // values.
                    with(binding) {
                        radioGroup.apply {
                            if (childCount > 0) removeAllViews()
                        }
                        // The holder's values are replaced on every bind, so a rebound or
                        // recycled holder holds this option's values only.
                        options.clear()
                        options.addAll(option.values ?: arrayListOf())
                        firstLabel.apply {
                            text = option.name
                            if (option.required == true) {
                                appendColoredText(" *", Color.RED)
                            }
                        }
                        // Only one color state is given, so checkboxes get the same tint whether
                        // enabled or not.
                        val states =
                            arrayOf(intArrayOf(android.R.attr.state_enabled))
                        val colors =
                            intArrayOf(defaultTextColor())
                        val colorStateList = ColorStateList(states, colors)
                        val size = option.values?.size ?: 0
                        // As with radios, more than five values show a label; here it lists every
                        // selected name joined by joinSelectedNames, built from the holder's
                        // copied values.
                        if (size > 5) {
                            radioGroup.isGone = true
                            secondLabel.isVisible = true
                            val selected = arrayListOf<ProductOption.OptionValue>()
                            options.forEach {
                                if (it.isSelected) {
                                    selected.add(it)
                                }
                            }
                            secondLabel.text = joinSelectedNames(selected)
                            secondLabel.setOnClickListener(ViewClickDispatcher(20, option, this@apply))
                        } else {
                            radioGroup.isVisible = true

                            secondLabel.isGone = true

                            // Checkboxes, unlike radio buttons, are never disabled or colored for
                            // stock here.
                            option.values?.forEachIndexed { _, value ->
                                val radio = AppCompatCheckBox(root.context, null)

                                radio.id = value.id!!.toInt()

                                with(radio) {
                                    ViewUtils.applyPrimaryFont(this)

                                    val padding = 6f.dpToPx()
                                    setPadding(padding, padding, padding, padding)
                                    setTextColor(resolveColor(R.color.default_text_color, this))
                                    this.supportButtonTintList = colorStateList
                                    // Each box's click goes to the holder, which sends it on
                                    // through the toggler set above.
                                    setOnClickListener(this@apply)
                                    textAlignment = View.TEXT_ALIGNMENT_VIEW_START

                                    layoutParams = createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
                                    text = value.name
                                    if ((value.price?.amount ?: 0.0) > 0.0) {
                                        text =
                                            "${value.name} (${value.price?.formatPrice(currency = currencySymbol)})"
                                    }
                                    this.isChecked = value.isSelected
                                    // The box is added inside the with block, after its text and
                                    // checked state are set.
                                    radioGroup.addView(this)
                                }
                            }

                        }
                    }
                }

                // The color picker's inputField must be a color string that Color.parseColor
                // accepts, such as "#FF0000"; an empty value shows the dimmed placeholder color.
                FieldsType.color_picker -> (holder as? ProductImageViewHolder)?.apply {
                    onItemClick = { _ -> onFileUpload?.invoke(option, null) }
                    with(binding) {
                        titleText.isGone = option.description.isNullOrEmpty()
                        titleText.text = option.description
                        subtitleText.apply {
                            text = option.name
                            if (option.required == true) appendColoredText(" *", Color.RED)
                        }
                        if (option.inputField.isNotEmpty()) {
                            imageView.setBackgroundColor(Color.parseColor(option.inputField))
                        } else {
                            imageView.setBackgroundColor(ContextCompat.getColor(root.context, R.color.dimmed_text))
                        }
                        // The container's click goes through a ViewClickDispatcher, while the
                        // holder's onItemClick is separately tied to onFileUpload.
                        container.setOnClickListener(ViewClickDispatcher(19, this@apply, option))
                    }
                }

                // The header is bound in the branch above, and None rows have nothing to bind.
                FieldsType.ProductInfo -> {}
                FieldsType.None -> {}
            }
        }
    }
}
