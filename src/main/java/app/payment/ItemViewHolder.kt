/*
 * Uses a PaymentItemView directly as the row view, with no binding; PaymentAdapter creates it in
 * mode 0.
 */
package app.payment

import androidx.recyclerview.widget.RecyclerView
import app.ui.intro.IntroImageView as PaymentItemView

internal class ItemViewHolder(
    val theView: PaymentItemView
) : RecyclerView.ViewHolder(theView)
