package app.payment

import androidx.recyclerview.widget.RecyclerView
import paymentviews.PaymentItemView

/**
 * Holds a PaymentItemView built in code; used by PaymentAdapter mode 0.
 */
internal class ItemViewHolder(
    val theView: PaymentItemView
) : RecyclerView.ViewHolder(theView)
