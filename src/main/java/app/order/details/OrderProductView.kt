/*
 * Shows one ordered product as a card with its name, thumbnail, optional reservation lines,
 * selected options, codes, quantity, price, total and attachments. The constructor inflates the
 * layout once, styles the card backgrounds and sets up two vertical lists: one uses the shared
 * files list and one uses an options adapter. setOrderDetailsData then fills every section from a
 * single OrderProduct. Each option value becomes display text according to its type, with JSON
 * round-trips for radio and checkbox values. Taps on file and location options reach the host
 * through the two nullable callbacks.
 */
package app.order.details

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.core2.LayoutSize
import app.core2.createBackground
import app.core2.formatPrice
import app.core2.setOnSafeClickListener
import app.databinding.ProfileHeaderBinding as CellProductOrderBinding
import viewutils.ViewUtils.createLayoutParams
import app.ui.loadImage
import viewutils.ViewUtils.dpToPxFloat as px
import app.ui.setCornerRadiiPartial as setRadii
import app.extensions.setTextWithColor
import app.files.FilesAdapter
import app.search.HiltConstraintLayout
import app.search.ProductAdapter
import app.storage.CurrencyStorage
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.elmerio.aloyayri.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.OrderProduct
import com.elmerio.models.SelectedOption
import io.sentry.Sentry
import java.io.File
import javax.inject.Inject
import com.google.gson.reflect.TypeToken

class OrderProductView(context: Context) :
    HiltConstraintLayout(context, 4) {
    var binding: CellProductOrderBinding

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var userCurrency: CurrencyStorage

    /**
     * FilesAdapter receives this list, and setOrderDetailsData changes it in place before
     * notifying the adapter, so both must keep using this same instance.
     */
    private val files = arrayListOf<Any>()
    private val filesAdapter = FilesAdapter(files)
    /**
     * Read from the injected storage on first use, which only happens inside setOrderDetailsData;
     * a null symbol is replaced with an empty string when prices are formatted.
     */
    private val userCurrencySymbol: String? by lazy {
        userCurrency.currentSymbol
    }

    private val optionsAdapter = ProductAdapter(1)

    /**
     * Set by the host; while it is null, file taps forwarded from the options adapter do nothing.
     */
    var onDownloadFileClicked: ((url: String) -> Unit)? = null
    /**
     * Receives the value and description passed to optionsAdapter.callbackTwo; ignored while null.
     */
    var onLocationClicked: ((location: Any, title: String) -> Unit)? = null

    init {
        // Passing this view as parent with attach set to true makes the inflated views children of
        // this layout.
        binding = CellProductOrderBinding.inflate(LayoutInflater.from(context), this, true)
        layoutParams = createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
        binding.apply {
            // The two section labels are set once here from the injected word lists;
            // setOrderDetailsData only hides their views when the matching data is empty.
            mTitleView.text = languageWords.pages.products.get("attachments")
            mPriceView.text = languageWords.pages.orders.get("codes")

            // A single 8dp radius, converted to pixels, is shared by the outer card, the header
            // and all four image corners so their rounding matches.
            val cornerRadius = px(8f)
            // Bordered outer card
            mFooterLayout.background = createBackground(
                strokeWidth = 1,
                strokeColor = ContextCompat.getColor(context, R.color.lighter_border),
                cornerRadius = cornerRadius,
                solidColor = ContextCompat.getColor(context, R.color.white)
            )

            mHeaderLayout.background = createBackground(
                cornerRadius = cornerRadius,
                solidColor = ContextCompat.getColor(context, R.color.white)
            )

            mAvatarImage.setRadii(
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius
            )

            mTopList.setHasFixedSize(true)
            mTopList.adapter = filesAdapter
            mTopList.layoutManager = LinearLayoutManager(context)

            mBottomList.setHasFixedSize(true)
            mBottomList.adapter = optionsAdapter
            mBottomList.layoutManager = LinearLayoutManager(context)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Binds one order line; each optional section is filled when its data is present and hidden
     * when that data is null or empty.
     */
    fun setOrderDetailsData(theItem: OrderProduct) {
        binding.apply {
            mQuantityView.text = theItem.product?.name
            // reservations
            if (theItem.product?.type == "booking") {
                mActionView.isVisible = true
                mNoteView.isVisible = true
                mNoteView.text = languageWords.pages.cart.get("reservations")
                // Build reservations text:
                mActionView.text = buildString {
                    // Each reservation becomes one line "day (from - to)", and the time part is
                    // left out unless both ends are non-empty. dropLast(1) then removes the last
                    // newline, so Mon 10–12 plus Tue without times gives "Mon (10 - 12)\nTue ". A
                    // null list gives an empty string.
                    theItem.productReservations?.forEach {
                        val times = if (it.from.isNullOrEmpty().not() && it.to.isNullOrEmpty().not()) {
                            "(${it.from} - ${it.to})"
                        } else {
                            ""
                        }
                        append("${it.day} $times\n")
                    }
                }.dropLast(1)
            } else {
                mActionView.isVisible = false
                mNoteView.isVisible = false
            }
            // options
            if (theItem.options.isNullOrEmpty()) {
                mBottomList.isGone = true
                mTotalView.isGone = true
            } else {
                mTotalView.text = languageWords.pages.cart.get("item_options")
                val options = theItem.options.map {
                    // Only JsonSyntaxException is caught: a malformed value is reported to Sentry
                    // and shown as an empty string, while any other exception propagates.
                    val optionValue = try {
                        when (it.type) {
                            "file", "image" ->
                                File(it.value.toString()).name

                            "map" -> it.mapDescription.toString()

                            "color_picker" -> it.value.toString()

                            "radio" -> {
                                // The value arrives untyped, so it is serialized back to JSON and
                                // parsed as OrderProduct.Option.Value to read its name.
                                val value: OrderProduct.Option.Value = Gson().fromJson(
                                    Gson().toJson(it.value).toString(),
                                    object : TypeToken<OrderProduct.Option.Value>() {}.type
                                )
                                value.name.toString()
                            }

                            "checkbox" -> buildString {
                                // Checkbox values are a list. Each name is appended as " name,"
                                // and dropLast(1) removes the final comma, so names A and B give "
                                // A, B"; a null list gives an empty string.
                                Gson().fromJson<ArrayList<OrderProduct.Option.Value?>?>(
                                    Gson().toJson(it.value).toString(),
                                    object : TypeToken<ArrayList<OrderProduct.Option.Value?>?>() {}.type
                                )?.forEach { value -> append(" ${value?.name},") }
                            }.dropLast(1)

                            else -> it.value.toString()
                        }
                    } catch (e: JsonSyntaxException) {
                        Sentry.captureMessage(
                            "jsonSyntaxException : optionValue : ${it.value} type : ${it.type}"
                        )
                        ""
                    }
                    // After the display string come positional flags: false, then whether the type
                    // is color_picker, file or image, and map.
                    SelectedOption(
                        it.id,
                        it.value,
                        it.name,
                        optionValue,
                        false,
                        it.type == "color_picker",
                        it.type == "file" || it.type == "image",
                        it.type == "map",
                    )
                }
                // Copied into a new ArrayList<Any> before being handed to the adapter.
                optionsAdapter.replaceItems(ArrayList<Any>(options))
                // The adapter's value callback is routed to file download, so tapping a file
                // option reports its URL through onDownloadFileClicked.
                optionsAdapter.callbackOne = { url: String -> onDownloadFileClicked?.invoke(url) }
                // Forwards the value and description strings from the adapter to
                // onLocationClicked.
                optionsAdapter.callbackTwo = { value: String, description: String ->
                    onLocationClicked?.invoke(value, description)
                }
            }

            // codes
            if (theItem.codes.isNullOrEmpty()) {
                mSubtitleView.isGone = true
                mPriceView.isGone = true
            } else {
                // Format text
                var fCodes = ""
                // Null codes are skipped, the first code starts the string and each later code
                // follows a newline, so codes X and Y give "X\nY".
                theItem.codes.forEachIndexed { index, code ->
                    code.code?.let {
                        fCodes = if (index == 0) it else "$fCodes\n$it"
                    }
                }

                mSubtitleView.setTitle(fCodes)
                // Copy on click
                mSubtitleView.setOnSafeClickListener {
                    // The listener captures fCodes, so the whole joined text, not one code, goes
                    // to the clipboard under the label "Code".
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("Code", fCodes))
                }
            }

            mAvatarImage.loadImage(theItem.product?.thumbnail)
            // quantity
            mStatusView.text = languageWords.pages.products.get("quantity")
            mStatusView.setTextWithColor(
                "\n${theItem.quantity}", Color.BLACK
            )
            // price
            mDescriptionView.text = languageWords.pages.products.get("price")
            // The unit price is the amount without tax, formatted with the user's currency symbol.
            mDescriptionView.setTextWithColor(
                "\n${theItem.amounts?.priceWithoutTax?.amount?.let { formatPrice(it, userCurrencySymbol ?: "") }}",
                Color.BLACK
            )
            // total
            mFooterView.text = languageWords.pages.orders.get("final_total")
            // A missing total is formatted as 0.0 instead of being hidden.
            mFooterView.setTextWithColor(
                "\n${formatPrice(theItem.amounts?.total?.amount ?: 0.0, userCurrencySymbol ?: "")}",
                Color.BLACK
            )
            // files
            if (theItem.files.isNullOrEmpty()) {
                mTitleView.isGone = true
                mTopList.isGone = true
            } else {
                // Appends to the list that FilesAdapter already holds; the full refresh that
                // follows redraws the attachment rows.
                files.addAll(theItem.files)
                filesAdapter.notifyDataSetChanged()
            }
        }
    }
}
