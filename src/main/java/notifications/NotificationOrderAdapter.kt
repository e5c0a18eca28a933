/*
 * Paged list adapter that renders either notification rows or order summary rows, fixed once by
 * the constructor's viewType. The diff callback, holder type and binding all branch on that value,
 * and RecyclerView's own per-item viewType is ignored. Items are typed Any and cast to
 * Notification or Order during binding, so the paged data must match the chosen mode. Each row's
 * click hands its item to clickListener.
 */
package notifications

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.Notification
import com.elmerio.models.Order
import com.elmerio.models.appArchitecture.enums.getFont
import app.databinding.IconTextsBinding
import app.databinding.OrderSummaryBinding3
import drawables.createRoundedDrawable
import viewutils.dpToPx
import app.compose.AppTextUtils.getWord
import app.ui.holders.LanguageViewHolder
import app.orders.OrderDiffCallback
import app.currency.ui.CurrencySymbolViewHolder
import androidx.paging.PagingDataAdapter as PagingListAdapter
import app.core2.codePointToString
import app.core2.formatDateWithPattern
import app.core2.isRtlLocale
import app.core2.parseDateTime
import app.core2.setOnSafeClickListener
import java.util.HashMap
import java.util.Locale

/**
 * Paged adapter that shows orders when [viewType] is 1 and notifications otherwise.
 * Holds a lambda to handle item clicks.
 */
class NotificationOrderAdapter(val viewType: Int) :
    PagingListAdapter<Any, RecyclerView.ViewHolder>(
        when (viewType) {
            /**
             * The cast only widens the callback's type, so the callback passed must suit the items
             * actually paged in.
             */
            1 -> OrderDiffCallback as DiffUtil.ItemCallback<Any>
            else -> NotificationDiffCallback as DiffUtil.ItemCallback<Any>
        }
    ) {

    // Read when a row is clicked, not when it is bound, so replacing it also changes already bound
    // rows.
    internal var clickListener: ((Any?) -> Unit)? = null

    // Every viewType stores the same listener.
    fun setClickListener(listener: ((Any?) -> Unit)?) {
        when (viewType) {
            else -> this.clickListener = listener
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Branches on the adapter's viewType: 0 builds notification holders and any other value
        // builds order holders.
        when (this.viewType) {

            0 -> {
                return LanguageViewHolder(
                    IconTextsBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                )
            }

            else -> {
                return CurrencySymbolViewHolder(
                    OrderSummaryBinding3.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                holder as LanguageViewHolder
                val item = getItem(position) as Notification
                with(holder.binding) {
                    with(holder.languageWords) {

                        icon.apply {
                            // The circle starts white with a 180 dp corner radius; the
                            // notification's colour replaces the fill only when it parses to a
                            // non-zero value.
                            val color = Color.parseColor(item.color)
                            val drawable = createRoundedDrawable(0, 0, Color.WHITE, dpToPx(180F).toFloat())
                            if (color != 0)
                                drawable.setColor(ColorStateList.valueOf(color))
                            background = drawable
                        }
                        item.agoTime?.let {
                            primaryText.text = it
                        }

                        // A positive code point is drawn from the icomoon font; zero or negative
                        // falls back to a fixed glyph from the sallaicons font.
                        item.hexIcon?.let { item ->
                            item.toInt().also { value ->
                                when {
                                    value > 0 -> {
                                        icon.typeface = getFont(root.context, "icomoon.ttf")
                                        icon.text = value.codePointToString()
                                    }
                                    else -> {
                                        icon.typeface = getFont(root.context, "sallaicons.ttf")
                                        icon.text = 60352.codePointToString()
                                    }
                                }
                            }

                        }
                        // The secondary line is hidden only for the Rating type.
                        secondaryText.isVisible = item.type.name != Notification.Type.Rating
                        item.type.name?.let { item1 ->
                            when (item1.ordinal) {
                                0 -> {
                                    tertiaryText.text =
                                        "${(pages.rating as HashMap<*, *>)["order_id"]} #${item.type.referenceId}"
                                    secondaryText.text =
                                        "${(pages.notifications as HashMap<*, *>)["order_status_changed"]} (${item.status?.name.orEmpty()})"
                                    if (item.note.isNullOrEmpty().not()) {
                                        secondaryText.text = "${secondaryText.text}\n${item.note}"
                                    }
                                }

                                1 -> {
                                    tertiaryText.text =
                                        (pages.notifications as HashMap<*, *>)["your_qus_answered"] as CharSequence?
                                    secondaryText.text =
                                        "${(pages.notifications as HashMap<*, *>)["about"]} ${item.type.name}"
                                }

                                2 -> {
                                    // A null referenceId sets the text to null.
                                    tertiaryText.text = item.type.referenceId?.let {
                                        "${(pages.notifications as HashMap<*, *>)["order_rated"]} #$it"
                                    }
                                }

                                3 -> {
                                    // A missing campaign gives empty title and content.
                                    tertiaryText.text = item.campaign?.title ?: ""
                                    secondaryText.text = item.campaign?.content.orEmpty()
                                }
                            }
                        }
                        root.setOnSafeClickListener { clickListener?.invoke(item) }
                    }
                }
            }

            else -> {
                holder as CurrencySymbolViewHolder
                val item = getItem(position) as Order
                with(holder.binding) {
                    with(holder.languageWords) {
                        item.referenceId?.let {
                            // Locale.ENGLISH keeps the digits ASCII, so 1503 becomes "#1503".
                            ratingView.setTitle(
                                "#%d".format(
                                    Locale
                                        .ENGLISH,
                                    it.toLong()
                                )
                            )
                        }

                        // A pending payment with a null or sub-1 deadline counts as timed out,
                        // because null is read as 0; otherwise the status name is shown if
                        // present.
                        if (item.isPendingPayment == true && (item.paymentDeadline
                                ?: 0L) < 1L
                        ) {
                            priceView.text =
                                (pages.orders as HashMap<*, *>)["payment_timeout_msg"] as CharSequence?
                        } else {
                            item.status?.let {
                                priceView.text = it.name
                            }
                        }


                        // A date that fails to parse leaves the view unchanged.
                        item.date?.date?.let { it.parseDateTime()?.let { dateTime ->
                            totalView.text = dateTime.formatDateWithPattern("dd/MM/yyyy")
                        } }

                        item.total?.let {
                            // Formatted with the currency symbol kept by the holder.
                            subtitleView.text = it.formatPrice(
                                currency = holder.currencySymbol
                            )
                        }
                        // Cleared first because the item summary below is built by appending to
                        // the current text.
                        titleView.text = ""
                        // Prefixed to each item entry, with the mark chosen by isRtlLocale.
                        val mark: String =
                            if (isRtlLocale()) "\u200f" else "\u200e"
                        // Lists the first two items; from the third on only the remaining count is shown.
                        run loop@{
                            // With items 2×A, 1×B and 5×C, the title becomes "x2 A, x1 B", then a
                            // new line with "+1" and the other_products word, with the mark before
                            // each part. With five items the count is +3; return@loop ends the
                            // loop at the third item, so later items add nothing.
                            item.orderItems?.forEachIndexed { index, it ->
                                val separator = if (index == 1) ", " else ""
                                when (index) {
                                    in 0..1 -> titleView.text =
                                        titleView.text.toString() + "$separator$mark" + "x" + "${it.quantity}" + " $mark" + (it.name ?: "")

                                    in 2..Int.MAX_VALUE -> {
                                        titleView.text =
                                            titleView.text.toString() + "\n$mark" + "+" + "${item.orderItems.size - 2}" + " " + getWord(holder.languageWords, "other_products")
                                        return@loop
                                    }
                                }

                            }
                        }
                        // Hands the Order to the same listener used for notification rows.
                        root.setOnSafeClickListener { clickListener?.invoke(item) }
                    }
                }
            }
        }
    }
}
