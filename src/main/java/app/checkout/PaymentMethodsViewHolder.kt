/*
 * Recycler holder whose item view is a PaymentMethodsView.
 */
package app.checkout

import androidx.recyclerview.widget.RecyclerView

class PaymentMethodsViewHolder(val theView: PaymentMethodsView): RecyclerView.ViewHolder(theView)
