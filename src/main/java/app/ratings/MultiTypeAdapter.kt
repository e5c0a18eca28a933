/*
 * Shows a list in a RecyclerView in one of two modes, fixed by the constructor's viewType. Mode 0
 * shows OrderRating entries through the cell_order_rating data-binding layout and
 * OrderRatingViewHolder. Any other value shows StoreAbout entries as icon-and-label rows in
 * PanelViewHolder. Items are held untyped, so every item must match the mode, or the casts during
 * binding fail. A row click hands that row's item to clickListener.
 */
package app.ratings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import app.core2.codePointToString
import app.core2.setOnSafeClickListener

import app.databinding.IconTextBinding6
import app.databinding.OrderRatingBindingBase

import app.store.PanelViewHolder

import com.elmerio.aloyayri.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.OrderRating
import com.elmerio.models.StoreAbout

class MultiTypeAdapter(val viewType: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var languageWords: LanguageWords? = null

    /**
     * Receives the clicked row's item: an OrderRating in mode 0, otherwise a StoreAbout. When it
     * is null, clicks do nothing.
     */
    var clickListener: ((Any) -> Unit)? = null
    val items = arrayListOf<Any>()

    /** Same handler as [clickListener], under the name the options sheet uses. */
    var onSelected: ((Any) -> Unit)?
        get() = clickListener
        set(value) { clickListener = value }

    /** Shows [list] with [words], like [updateItems]. */
    @Suppress("UNCHECKED_CAST")
    fun bind(list: ArrayList<*>, words: LanguageWords) = updateItems(list as ArrayList<Any>, words)

    /**
     * Both branches do the same thing. They store words, replace the whole list with newItems and
     * invalidate every row.
     */
    fun updateItems(newItems: ArrayList<Any>, words: LanguageWords) {
        when (viewType) {
            0 -> {
                languageWords = words
                items.clear()
                items.addAll(newItems)
                notifyDataSetChanged()

            }
            else ->{
                languageWords = words
                items.clear()
                items.addAll(newItems)
                notifyDataSetChanged()

            }
        }
    }

    override fun getItemCount(): Int = when (viewType) {
        0 -> items.size
        else -> items.size
    }

    /**
     * In mode 0 the id is the hash of the rating's id, which RecyclerView uses only when stable
     * ids are enabled. Other modes return the default id.
     */
    override fun getItemId(position: Int): Long = when (viewType) {
        0 -> (items[position] as OrderRating).id.hashCode().toLong()
        else -> super.getItemId(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                (holder as OrderRatingViewHolder).run {
                    val data = (items[position] as OrderRating)
                    binding.order = data
                    binding.languageWords = adapter.languageWords
                    holder.itemView.setOnSafeClickListener {
                        adapter.run {
                            clickListener?.invoke(data)
                        }
                    }
                }
            }
            else -> {
                (holder as PanelViewHolder).run {
                    val data = (items[position] as StoreAbout)
                    binding.labelView.text = data.name.toString()
                    // The icon is stored as a code point and shown as its character. Rows without
                    // an icon hide the view, so a recycled row keeps no older icon.
                    val icon = data.icon
                    if (icon != null) {
                        binding.iconView.text = icon.toInt().codePointToString()
                        binding.iconView.visibility = View.VISIBLE

                    } else {
                        binding.iconView.visibility = View.GONE

                    }
                    holder.itemView.setOnClickListener {
                        clickListener?.invoke(data)
                    }

                }
            }
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Uses the adapter's own viewType rather than the parameter, because getItemViewType is
        // not overridden and every row gets the same kind of holder.
        return when (this.viewType) {
            0->{
                val inflator = LayoutInflater.from(parent.context)
                val binding:OrderRatingBindingBase =
                    DataBindingUtil.inflate(inflator, R.layout.cell_order_rating, parent, false)
                OrderRatingViewHolder(this, binding)
            }
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = IconTextBinding6.inflate(inflater, parent, false)
                PanelViewHolder(this, binding)
            }
        }
    }

}
