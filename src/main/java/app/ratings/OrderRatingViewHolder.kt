/*
 * Keeps one rating row's binding and the adapter that fills it.
 */
package app.ratings

import androidx.recyclerview.widget.RecyclerView

import app.databinding.OrderRatingBindingBase

class OrderRatingViewHolder(val adapter: MultiTypeAdapter, val binding: OrderRatingBindingBase) : RecyclerView.ViewHolder(binding.root)
