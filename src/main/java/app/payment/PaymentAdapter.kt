/*
 * Feeds a RecyclerView from one list whose item type depends on mode, which is fixed at
 * construction. setItems replaces the whole list and redraws. getItemCount, onCreateViewHolder and
 * onBindViewHolder each branch on the same mode, so a bound holder is always cast to the type that
 * mode created. Text mode reports a huge count for two or more items and wraps positions back into
 * the list, so it scrolls without end.
 */
package app.payment

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageFrameBinding
import app.helpers.BindingViewHolder
import com.elmerio.models.PaymentMethodModel
import com.elmerio.models.appArchitecture.IntroModel
import app.ui.loadImage
import app.ui.intro.IntroImageView as PaymentItemView
import textitems.TextItemView
import textitems.TextItemViewHolder

/**
 * Mode picks the item type and view: 0 binds intro image lists to PaymentItemView, 1 payment
 * method images, any other value looping text items.
 */
internal class PaymentAdapter<T>(val mode: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * setItems copies elements into this list, so later changes to the caller's list are not seen.
     */
    val items: ArrayList<T> = ArrayList()

    /**
     * Every mode does the same replace-and-notify, and the whole list is redrawn since no diff is
     * computed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(newList: ArrayList<T>) {
        when (mode) {
            0 -> {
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
                items.clear()
                items.addAll(newList)
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return when (mode) {
            0 -> items.size
            1 -> items.size
            else -> when {
                // Returning 1 for a single item stops it from repeating endlessly.
                items.size == 1 -> 1           // if only 1 item → no looping
                items.isEmpty() -> 0           // if no items
                else -> Int.MAX_VALUE          // infinite scrolling for many items
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                holder as ItemViewHolder
                // Mode 0 expects each item to be a list of IntroModel; another type throws
                // ClassCastException.
                holder.theView.setData(items[position] as ArrayList<IntroModel>)
            }

            1 -> {
                holder as BindingViewHolder
                // Mode 1 expects PaymentMethodModel items, and the model's name fills the
                // placeholder in a fixed image address.
                val model = items[position] as PaymentMethodModel

                val image = holder.binding.image
                val url: String =
                    "https://assets.elmerio.cloud/assets/images/payment_methods__grey/png/%s.png".format(
                        model.name
                    )

                image.loadImage(url)
            }

            else -> {
                holder as TextItemViewHolder

                // Wraps the looping position back into the list: with 5 items, position 12 binds
                // items[12 % 5] = items[2]. The count is 0 when the list is empty, so no bind
                // happens and this never divides by zero.
                val actualIndex = position % items.size
                holder.textItemView.setData(items[actualIndex] as String)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (mode) {
            0 -> {
                val view = PaymentItemView(parent.context)
                ItemViewHolder(view)
            }

            1 -> {
                // Inflating with no parent means the root's XML layout parameters are dropped, and
                // RecyclerView supplies its default ones.
                BindingViewHolder(
                    ImageFrameBinding.inflate(
                        LayoutInflater.from(parent.context),
                        null,
                        false,
                    )
                )
            }

            else -> {
                val view = TextItemView(parent.context)
                TextItemViewHolder(view)
            }
        }
    }
}
