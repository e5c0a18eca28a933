/*
 * Backs one RecyclerView whose rows, binding and click wiring all depend on the constructor's type
 * value, so every override branches on type first. For type 0, getItemCount adds one trailing
 * footer row, getItemViewType returns CellType ordinals, and onCreateViewHolder maps those
 * ordinals back to a product cell, a blank loading view or a load-more view. For type 4, each item
 * is a LoyaltyPointTypeMap that supplies its own layout id and stable id and binds itself. The
 * untyped callbackOne and callbackTwo slots hold different things per type: the two source lists
 * after setCombinedItems, or the value and map callbacks that type-1 holders receive on every
 * bind.
 */
package app.search

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.actions.ImageClickAction
import app.callbacks.ForceUpdateCallback
import android.text.TextUtils.TruncateAt as TextGravity
import androidx.databinding.DataBindingUtil
import app.click.ViewClickDispatcher
import app.core2.setOnSafeClickListener
import app.databinding.ImageCardBinding as CellGiftImageBinding
import app.databinding.adapters.BindingAdapters
import app.ui.handlers.ActionHandler
import app.loyalty.LoyaltyPointTypeMap
import app.order.details.OptionClickListener
import app.order.details.SelectedOptionViewHolder
import app.product.GenericViewHolder
import app.selection.holders.SelectableViewHolder
import app.store.CurrencyViewHolder
import app.compose.AppTextUtils
import viewutils.ViewUtils
import com.elmerio.aloyayri.R
import com.elmerio.models.Currency
import com.elmerio.models.ImageModel
import com.elmerio.models.Product
import com.elmerio.models.SelectedOption
import com.elmerio.views.widgets.ElmerioTextWithIconView
import java.io.File

// type picks the list shown: 0 search products, 1 selected options, 2 gift images,
// 3 currencies, anything else items that inflate and bind their own layout.
class ProductAdapter(val type: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows in display order; replaceItems refills this same list, while setCombinedItems swaps in
     * a new list.
     */
    var items: ArrayList<Any> = arrayListOf()
    /**
     * Untyped slot: an empty list for type 4, the first list after setCombinedItems, and for type
     * 1 a (String) -> Unit handed to each bound holder.
     */
    var callbackOne: Any? = null
    /**
     * Second untyped slot: an empty list for type 4, the second list after setCombinedItems, a
     * (String, String) -> Unit for type 1, and for type 3 the value compared against each
     * currency's code.
     */
    var callbackTwo: Any? = null

    /**
     * Type-4 adapters start with both slots holding empty lists, so they are non-null before
     * setCombinedItems runs.
     */
    init {
        if (type == 4) {
            callbackOne = ArrayList<Any>()
            callbackTwo = ArrayList<Any>()
        }
    }

    /**
     * For type 0, positions inside items are products and the single extra position is the footer.
     * With 6 or more items the footer is LOAD_MORE; otherwise it is LOADING. For example, 6 items
     * give the count 7, and position 6 gets LOAD_MORE. With 3 items, position 3 gets LOADING.
     */
    override fun getItemViewType(position: Int): Int {
        return when (type) {
            0 -> {
                when {
                    position < items.size -> {
                        CellType.PRODUCT.ordinal
                    }

                    items.size >= 6 -> CellType.LOAD_MORE.ordinal
                    else -> CellType.LOADING.ordinal
                }
            }

            // The item's layoutId becomes the view type, and onCreateViewHolder's else branch
            // inflates it directly as a layout resource.
            4 -> {
                val mapModel = items.get(position) as LoyaltyPointTypeMap
                mapModel.layoutId
            }
            else -> super.getItemViewType(position)
        }
    }

    /**
     * Type 2 uses the position as its id and type 4 uses the item's own itemId. RecyclerView only
     * uses these ids when stable ids are enabled.
     */
    override fun getItemId(position: Int): Long {
        return when (type) {
            2 -> position.toLong()
            4 -> {
                val mapModel = items.get(position) as LoyaltyPointTypeMap
                mapModel.itemId.toLong()
            }
            else -> super.getItemId(position)
        }
    }

    override fun getItemCount(): Int {
        return when (type) {
            // The extra slot is the footer row that getItemViewType places at position items.size.
            0 -> items.size + 1
            else -> items.size
        }
    }

    /**
     * Types 0 and 1 redraw everything. Other types report removal of the old rows and then
     * insertion of the new ones, so the removal must be sent while items still has its old size.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(newList: ArrayList<Any>) {
        when (type) {
            0 -> {
                // For type 0, notifyDataSetChanged also covers the footer row, whose kind may
                // change between LOADING and LOAD_MORE as the size crosses 6.
                items.clear()
                items.addAll(newList)
                notifyDataSetChanged()
            }
            1 -> {
                items.clear()
                items.addAll(newList)
                notifyDataSetChanged()
            }
            else -> {
                // This must run before clear(); afterwards items.size would be 0 and no removal
                // would be reported.
                notifyItemRangeRemoved(0, items.size)
                items.clear()
                items.addAll(newList)
                // Reported as an insert from 0 over the new size, after the old rows are reported as
                // removed.
                notifyItemRangeInserted(0, items.size)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (type) {
            0 -> {
                // viewType is the ordinal returned by getItemViewType, so indexing values() gives
                // back the same CellType.
                when (CellType.values()[viewType]) {
                    CellType.PRODUCT -> {
                        // Inflated with a null parent, so no layout params come from the XML;
                        // ProductViewHolder's init sets them instead.
                        val v = LayoutInflater.from(parent.context)
                        ProductViewHolder(
                            DataBindingUtil.inflate(
                                v, R.layout.cell_search_product, null, false
                            )
                        )
                    }
                    CellType.LOADING -> {
                        // The loading footer is an empty View with no content of its own.
                        val view = View(parent.context)
                        AppViewHolder(1, view)
                    }
                    CellType.LOAD_MORE -> {
                        AppViewHolder(LoadMoreView(parent.context))
                    }
                }
            }
            1 -> {
                val v = LayoutInflater.from(parent.context)
                SelectedOptionViewHolder(
                    DataBindingUtil.inflate(
                        v, R.layout.cell_order_option_selected, null, false
                    )
                )
            }
            2 -> {
                val v = LayoutInflater.from(parent.context)
                val binding = DataBindingUtil.inflate<CellGiftImageBinding>(v, R.layout.cell_gift_image, null, false)
                SelectableViewHolder(binding)
            }
            // This branch inflates against parent so the row keeps its XML layout params, and the
            // holder is given this adapter.
            3 -> {
                val v = LayoutInflater.from(parent.context)
                CurrencyViewHolder(
                    this,
                    DataBindingUtil.inflate(
                        v,
                        R.layout.cell_settings_currency,
                        parent,
                        false
                    )
                )
            }
            else -> GenericViewHolder(
                LayoutInflater.from(parent.context).inflate(viewType, parent, false), 0
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            0 -> {
                // Dispatches on the same position-to-kind mapping that onCreateViewHolder used.
                when (getItemViewType(position)) {
                    CellType.PRODUCT.ordinal -> {
                        val product = items[position] as Product
                        (holder as? ProductViewHolder)?.apply {
                            // A missing name is shown as empty text, so a recycled holder never
                            // keeps the previous product's name.
                            binding.dateView.text = product.name ?: ""
                            val imageView = binding.imageView
                            BindingAdapters.loadImage(imageView, product.thumbnail, null, 6)

                            val startingPrice = product.startingPrice
                            val titleView = binding.titleView
                            val subtitleView = binding.subtitleView

                            // Only the first matching case runs, so a non-null startingPrice wins
                            // over hasSpecialPrice. Every case resets visibility and text color,
                            // because the holder may have last shown another case.
                            when {
                                startingPrice != null -> {
                                    titleView.visibility = View.GONE
                                    subtitleView.setTextColor(ViewUtils.defaultTextColor())
                                    val startingPriceWord =
                                        languageWords.pages.products.get("starting_price")
                                    // The text is the localized starting_price word followed by
                                    // the price formatted with the holder's currency symbol.
                                    subtitleView.text =
                                        "$startingPriceWord ${startingPrice?.formatPrice(currency = currencySymbol)}"
                                }
                                // For a special price, the subtitle shows the sale price in red
                                // and the title shows the regular price. The title always has
                                // strike-through, applied by ProductViewHolder.
                                product.hasSpecialPrice == true -> {
                                    titleView.visibility = View.VISIBLE
                                    subtitleView.setTextColor(ViewUtils.resolveColor(R.color.red, subtitleView))
                                    subtitleView.text = product.salePrice?.formatPrice(currency = currencySymbol)
                                    titleView.text = product.regularPrice?.formatPrice(currency = currencySymbol)
                                }
                                else -> {
                                    titleView.visibility = View.GONE
                                    subtitleView.setTextColor(ViewUtils.defaultTextColor())
                                    subtitleView.text = product.regularPrice?.formatPrice(currency = currencySymbol)
                                }
                            }

                            // The handler receives the adapter and this product, so a tap reports
                            // which product was picked.
                            binding.root.setOnSafeClickListener(
                                ActionHandler(3, this@ProductAdapter, product)
                            )

                        }
                    }

                    // The loading footer needs no binding because it is a blank view.
                    CellType.LOADING.ordinal -> {

                    }
                    CellType.LOAD_MORE.ordinal -> {
                        (holder.itemView as? LoadMoreView)?.let {
                            // Each bind of the footer attaches a fresh listener carrying this
                            // adapter.
                            it.setOnSafeClickListener(ForceUpdateCallback(this@ProductAdapter, 28))
                        }
                    }
                }
            }
            1 -> {
                (holder as SelectedOptionViewHolder).apply holder@{
                    (items[position] as SelectedOption).apply option@{
                        val b = binding
                        b.textView.text = this.optionName
                        b.iconSubtitle.apply {
                            // Long subtitles are cut in the middle, which keeps both ends of a
                            // name such as a file name visible.
                            ElmerioTextWithIconView.setTitleEllipsize(this, TextGravity.MIDDLE)
                            // Both icon views get an OptionClickListener built from the same
                            // option and holder, passed in opposite order.
                            setOnClickListener(
                                OptionClickListener(
                                    this@option,
                                    this@holder
                                )
                            )
                        }
                        b.iconTitle.apply {
                            setOnClickListener(
                                OptionClickListener(
                                    this@holder,
                                    this@option
                                )
                            )
                        }

                        // The browse button is for file options only: a holder that showed one hides it first.
                        b.iconTitle.visibility = View.GONE
                        // Exactly one branch runs per option, and each sets imageView and
                        // iconSubtitle visibility because recycled holders may carry another
                        // kind's state.
                        if (isColor) {
                            b.iconSubtitle.visibility = View.GONE
                            b.imageView.visibility = View.VISIBLE
                            // valueName is parsed as a color string. When it is null, the
                            // background from a previous bind stays.
                            this.valueName?.let { colorCode ->
                                val colorInt = Color.parseColor(colorCode)
                                b.imageView.setBackgroundColor(colorInt)
                            }
                        } else if (isFile) {
                            b.imageView.visibility = View.GONE
                            b.iconTitle.visibility = View.VISIBLE
                            b.iconTitle.setTitle(AppTextUtils.getWord(languageWords, "browse") as String?)
                            b.iconSubtitle.visibility = View.VISIBLE
                            // Without valueName, the path is the text between the first "[" and
                            // the next "]" of value's string; for example, "[/a/b.png]" yields
                            // "/a/b.png" and shows "(b.png)". Without a "[", the whole string is
                            // used.
                            val filePath =
                                this.valueName ?: this.value.toString().substringAfter("[").substringBefore("]")
                            val fileName = File(filePath)
                            b.iconSubtitle.setTitle("(${fileName.name})")
                            var colorId = R.color.default_text_color
                            // Out-of-stock options are shown in red; all others use the default
                            // text color.
                            if (isOutOfStock) colorId = R.color.red
                            b.iconSubtitle.setTitleColor(ViewUtils.resolveColor(colorId, b.iconSubtitle))
                        } else if (isMap) {
                            b.imageView.visibility = View.GONE
                            b.iconSubtitle.visibility = View.VISIBLE
                            val text = valueName ?: value.toString()
                            b.iconSubtitle.setTitle("($text)")
                            // The map branch adds an icon glyph, and both the glyph and the title
                            // turn red when out of stock.
                            b.iconSubtitle.setIcon("\uEd3B")
                            var iconColorId = R.color.default_text_color
                            if (isOutOfStock) iconColorId = R.color.red
                            b.iconSubtitle.setIconColor(
                                ViewUtils.resolveColor(
                                    iconColorId,
                                    b.iconSubtitle
                                )
                            )

                            var textColorId = R.color.default_text_color
                            if (isOutOfStock) textColorId = R.color.red
                            b.iconSubtitle.setTitleColor(
                                ViewUtils.resolveColor(
                                    textColorId,
                                    b.iconSubtitle
                                )
                            )
                        } else {
                            b.imageView.visibility = View.GONE
                            b.iconSubtitle.visibility = View.VISIBLE
                            // Plain options show valueName in parentheses, falling back to value's
                            // string form.
                            val valueName = valueName ?: value.toString()
                            b.iconSubtitle.setTitle("($valueName)")
                            var textColor = R.color.default_text_color
                            if (isOutOfStock) textColor = R.color.red
                            b.iconSubtitle.setTitleColor(
                                ViewUtils.resolveColor(
                                    textColor,
                                    b.iconSubtitle
                                )
                            )
                        }
                    }
                    // The adapter's slots are cast and assigned on every bind, so each holder
                    // calls whatever callbacks the adapter holds at that time.
                    this.onValueSelected = this@ProductAdapter.callbackOne as ((String) -> Unit)?
                    this.onMapSelected = this@ProductAdapter.callbackTwo as ((String, String) -> Unit)?
                }
            }
            2 -> {
                (holder as SelectableViewHolder).apply {
                    // The action gets the holder, the adapter and the bound position.
                    binding.root.setOnSafeClickListener(
                        ImageClickAction(this, this@ProductAdapter, position, 5)
                    )
                    // The nullable cast lets a null entry through, and the image load then
                    // receives a null url.
                    val model = items[position] as ImageModel?
                    BindingAdapters.loadImage(binding.image, model?.url, null, 6)
                }
            }
            3 -> {
                (holder as CurrencyViewHolder).apply holder@{
                    (items[position] as Currency).apply {
                        val b = this@holder.binding
                        b.textView.text = this.name.toString()
                        // The row whose code equals the listener's callbackTwo string is drawn
                        // dimmed; every other row gets the default color.
                        if (code == this@holder.listener.callbackTwo as String?) {
                            val textView = b.textView
                            // Only the matching row is set here; rows that don't match keep
                            // the default text color set below.
                            textView.setTextColor(ViewUtils.resolveColor(R.color.dimmed_text, textView))
                        } else b.textView.setTextColor(ViewUtils.defaultTextColor())

                        // A tap dispatches with the listener and this currency.
                        this@holder.itemView.setOnClickListener(
                            ViewClickDispatcher(25, this@holder.listener, this)
                        )
                    }
                }
            }
            else -> {
                (items[position] as LoyaltyPointTypeMap).bind(holder.itemView)
            }
        }
    }

    /**
     * Builds one list with list1's items first and list2's after them, and keeps both source lists
     * in the callback slots. No notify call is made here, so visible rows change only after a
     * later notify.
     */
    fun setCombinedItems(list1: List<Any>, list2: List<Any>) {
        val list = ArrayList<Any>(list1.size + list2.size).apply {
            addAll(list1) // list1 items at position 0, 1, ...
            addAll(list2) // list2 items at position list1.size, list1.size + 1, ...
        }
        callbackOne = list1
        callbackTwo = list2
        items = list
    }
}
