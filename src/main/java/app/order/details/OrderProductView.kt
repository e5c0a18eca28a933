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
import app.databinding.CellProductOrderBinding
import app.extensions.createLayoutParams
import app.extensions.loadImage
import app.extensions.px
import app.extensions.setRadii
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
    HiltConstraintLayout(context, null) {
    var binding: CellProductOrderBinding

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var userCurrency: CurrencyStorage

    private val files = arrayListOf<Any>()
    private val filesAdapter = FilesAdapter(files)
    /**
     * The symbol is read once, on first use, so later currency changes do not reach an existing
     * view.
     */
    private val userCurrencySymbol: String? by lazy {
        userCurrency.currencySymbol
    }

    private val optionsAdapter = ProductAdapter(1)

    var onDownloadFileClicked: ((url: String) -> Unit)? = null
    var onLocationClicked: ((location: Any, title: String) -> Unit)? = null

    init {
        // The binding is created before layout params and the adapters are set, because everything
        // in the apply block works through it.
        binding = CellProductOrderBinding.inflate(LayoutInflater.from(context), this, true)
        layoutParams = createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
        binding.apply {
            tvAttachment.text = languageWords.pages.products.get("attachments")
            tvCodeTitle.text = languageWords.pages.orders.get("codes")

            val cornerRadius = px(8f)
            // Bordered outer card
            layoutBorder.background = createBackground(
                strokeWidth = 1,
                strokeColor = ContextCompat.getColor(context, R.color.lighter_border),
                cornerRadius = cornerRadius,
                solidColor = ContextCompat.getColor(context, R.color.white)
            )

            contentLayout.background = createBackground(
                cornerRadius = cornerRadius,
                solidColor = ContextCompat.getColor(context, R.color.white)
            )

            ivProduct.setRadii(
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius
            )

            rvAttachment.setHasFixedSize(true)
            rvAttachment.adapter = filesAdapter
            rvAttachment.layoutManager = LinearLayoutManager(context)

            rvOptions.setHasFixedSize(true)
            rvOptions.adapter = optionsAdapter
            rvOptions.layoutManager = LinearLayoutManager(context)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    fun setOrderDetailsData(theItem: OrderProduct) {
        binding.apply {
            tvProductName.text = theItem.product?.name
            // reservations
            if (theItem.product?.type == "booking") {
                tvReservation.isVisible = true
                tvReservationTitle.isVisible = true
                tvReservationTitle.text = languageWords.pages.cart.get("reservations")
                // Build reservations text:
                tvReservation.text = buildString {
                    theItem.productReservations?.forEach {
                        // The time range is shown only when both from and to are non-empty;
                        // otherwise the line carries just the day followed by a space.
                        val times = if (it.from.isNullOrEmpty().not() && it.to.isNullOrEmpty().not()) {
                            "(${it.from} - ${it.to})"
                        } else {
                            ""
                        }
                        // Each reservation line ends in a newline and the trailing dropLast(1)
                        // strips the final one; with no reservations the text stays empty, since
                        // dropLast on an empty string yields an empty string.
                        append("${it.day} $times\n")
                    }
                }.dropLast(1)
            } else {
                tvReservation.isVisible = false
                tvReservationTitle.isVisible = false
            }
            // options
            if (theItem.options.isNullOrEmpty()) {
                rvOptions.isGone = true
                tvProductOptionTitle.isGone = true
            } else {
                tvProductOptionTitle.text = languageWords.pages.cart.get("item_options")
                val options = theItem.options.map {
                    val optionValue = try {
                        when (it.type) {
                            "file", "image" ->
                                File(it.value.toString()).name

                            "map" -> it.mapDescription.toString()

                            "color_picker" -> it.value.toString()

                            "radio" -> {
                                // The option value is re-serialised to JSON and parsed again so
                                // that whatever shape Gson produced for it becomes a typed Value.
                                val value: OrderProduct.Option.Value = Gson().fromJson(
                                    Gson().toJson(it.value).toString(),
                                    object : TypeToken<OrderProduct.Option.Value>() {}.type
                                )
                                value.name.toString()
                            }

                            "checkbox" -> buildString {
                                // Each checked value is written as " name," so dropLast(1) drops
                                // the last comma, e.g. two values A and B give " A, B". A null
                                // list leaves the text empty.
                                Gson().fromJson<ArrayList<OrderProduct.Option.Value?>?>(
                                    Gson().toJson(it.value).toString(),
                                    object : TypeToken<ArrayList<OrderProduct.Option.Value?>?>() {}.type
                                )?.forEach { value -> append(" ${value?.name},") }
                            }.dropLast(1)

                            else -> it.value.toString()
                        }
                    } catch (e: JsonSyntaxException) {
                        // A malformed option value is logged and shown as an empty string instead
                        // of failing the whole list.
                        Sentry.captureMessage(
                            "jsonSyntaxException : optionValue : ${it.value} type : ${it.type}"
                        )
                        ""
                    }
                    // The flags mark colour, file or image, and map options from the same type
                    // checks used to build optionValue.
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
                optionsAdapter.replaceItems(options)
                // The adapter's remove callback is routed to file download, so tapping a file
                // option reports its URL through onDownloadFileClicked.
                optionsAdapter.onRemoveClicked = { onDownloadFileClicked?.invoke(it) }
                optionsAdapter.onItemClicked = { value, description ->
                    onLocationClicked?.invoke(value, description)
                }
            }

            // codes
            if (theItem.codes.isNullOrEmpty()) {
                tvCode.isGone = true
                tvCodeTitle.isGone = true
            } else {
                // Format text
                var fCodes = ""
                // Codes are joined with newlines, but the first entry is assigned without checking
                // whether fCodes is empty. If the first code is null and a later one is not, the
                // text starts with a newline.
                theItem.codes.forEachIndexed { index, code ->
                    code.code?.let {
                        fCodes = if (index == 0) it else "$fCodes\n$it"
                    }
                }

                tvCode.setTitle(fCodes)
                // Copy on click
                tvCode.setOnSafeClickListener {
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("Code", fCodes))
                }
            }

            ivProduct.loadImage(theItem.product?.thumbnail)
            // quantity
            tvQuantity.text = languageWords.pages.products.get("quantity")
            tvQuantity.setTextWithColor(
                "\n${theItem.quantity}", Color.BLACK
            )
            // price
            tvPrice.text = languageWords.pages.products.get("price")
            tvPrice.setTextWithColor(
                "\n${theItem.amounts?.priceWithoutTax?.amount?.formatPrice(userCurrencySymbol ?: "")}",
                Color.BLACK
            )
            // total
            tvTotal.text = languageWords.pages.orders.get("final_total")
            tvTotal.setTextWithColor(
                "\n${(theItem.amounts?.total?.amount ?: 0.0).formatPrice(userCurrencySymbol ?: "")}",
                Color.BLACK
            )
            // files
            if (theItem.files.isNullOrEmpty()) {
                tvAttachment.isGone = true
                rvAttachment.isGone = true
            } else {
                // Files are appended, not replaced, so calling this method again on the same view
                // adds the new files after the ones already listed.
                files += theItem.files
                filesAdapter.notifyDataSetChanged()
            }
        }
    }
}
