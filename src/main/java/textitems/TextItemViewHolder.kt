package textitems

import androidx.recyclerview.widget.RecyclerView

/**
 * Holds a TextItemView; used by PaymentAdapter for its looping text items.
 */
class TextItemViewHolder(val textItemView: TextItemView) : RecyclerView.ViewHolder(textItemView)
