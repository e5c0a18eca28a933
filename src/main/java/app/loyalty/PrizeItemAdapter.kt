/*
 * Shows the items of one prize as cards, each with a cost label, a clickable container and an
 * out-of-stock badge. LoyaltyAdapter fills the public items list and sets the two callbacks before
 * it notifies this adapter. Each bind reads a word map from storage and styles the container from
 * the item's key, availability, subscription flag and notify feature. A tap on the card's root
 * always goes to onItemClick, while a tap on the container goes through PrizeClickListener, which
 * picks a callback from the same fields or ignores the tap. Each holder keeps a reference to this
 * adapter, so listeners read the current callbacks when tapped.
 */
package app.loyalty

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LoyaltyPrizeItemBinding
import app.databinding.PrizeItemBinding
import app.storage.LanguageWordsStorage
import com.elmerio.aloyayri.R
import com.elmerio.models.LoyaltyProgram
import utils.DrawableUtils
import viewutils.ViewUtils

class PrizeItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This list is public and mutable; LoyaltyAdapter clears and refills it directly, so each
     * change needs a notify call afterwards.
     */
    val items: ArrayList<LoyaltyProgram.PrizeItem> = ArrayList()
    var onItemClick: ((item: LoyaltyProgram.PrizeItem) -> Unit)? = null
    var onItemSubscribeClick: ((item: LoyaltyProgram.PrizeItem) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long {
        // Ids follow the item's id rather than its position, so an item keeps its id when the list
        // is reordered.
        return items[position].id.hashCode().toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: PrizeItemBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.cell_loyalty_prize,
            parent,
            false
        )
        // The holder keeps this adapter so that its listeners read the callbacks when tapped.
        return PrizeViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The cast holds because onCreateViewHolder only creates PrizeViewHolder.
        val binding = (holder as PrizeViewHolder).binding
        val adapter = holder.adapter

        // The words are loaded from storage on every bind; the adapter does not cache them.
        val words = LanguageWordsStorage(binding.root.context).getLanguageWords()

        // A tap on the root calls onItemClick whatever the key or availability; only the
        // container's listener filters by state.
        binding.root.setOnClickListener { adapter.onItemClick?.invoke(item) }

        (binding as LoyaltyPrizeItemBinding).prizeItem = item

        binding.costView.apply {
            setTitleColor(ViewUtils.getPrimaryColor())
            setIconColor(ViewUtils.getPrimaryColor())
            // The cost shows costPoints as plain digits.
            setTitle(item.costPoints.toString())
        }

        binding.container.apply {
            setOnClickListener(
                PrizeClickListener(
                    adapter,
                    item
                )
            )

            binding.pointsView.apply {
                setTitleColor(ViewUtils.getPrimaryColor())
                setIconColor(ViewUtils.getPrimaryColor())
            }

            this.isEnabled = true

           // A free product has four states. Available means it can be exchanged. Already
           // subscribed shows a disabled grey notify card. With no notify feature the card is
           // disabled but keeps its exchange look. With the notify feature it shows a white notify
           // card. If isProductAvailable is null, no branch matches, and a recycled view keeps its
           // old background and title.
           when(item.key) {
                // For example, an item that is unavailable, already subscribed and has a notify
                // feature gets the grey disabled card, because the subscribed check comes before
                // the feature checks.
                LoyaltyProgram.Key.FreeProduct -> {
                    if (item.isProductAvailable == true) {
                        setRoundBackground(this, R.color.cyan, ContextCompat.getColor(context, R.color.cyan))
                        binding.pointsView.setTitle(words.pages?.loyaltyProgram?.get("exchange_points"))
                    } else if(item.isProductAvailable == false && item.hasNotifiedSubscribed == true){
                        setRoundBackground(this, R.color.gray_DD, ContextCompat.getColor(context, R.color.gray_F3))
                        binding.pointsView.setTitle(words.pages?.products?.get("notify_availability"))
                        binding.pointsView.setIcon("\uea9b")
                        // The container is enabled again at the start of each bind, so a recycled
                        // holder does not stay disabled for an available item.
                        this.isEnabled = false


                    }else if (item.isProductAvailable == false && item.features?.availabilityNotify == null) {
                        // A disabled container delivers no clicks, so PrizeClickListener is never
                        // reached in this state.
                        setRoundBackground(this, R.color.cyan, ContextCompat.getColor(context, R.color.cyan))
                        binding.pointsView.setTitle(words.pages?.loyaltyProgram?.get("exchange_points"))
                        this.isEnabled = false
                    } else if (item.isProductAvailable == false && item.features?.availabilityNotify != null) {
                        // This is the only unavailable state whose container stays enabled, and
                        // PrizeClickListener sends it to onItemSubscribeClick.
                        setRoundBackground(this, R.color.gray_DD, Color.WHITE)
                        binding.pointsView.setTitle(words.pages?.products?.get("notify_availability"))
                    }
                }
               else -> {
                   // Every other key gets the cyan exchange look and stays enabled.
                   setRoundBackground(this, R.color.cyan, ContextCompat.getColor(context, R.color.cyan))
                   binding.pointsView.setTitle(words.pages?.loyaltyProgram?.get("exchange_points"))
               }
            }
        }
        binding.titleView.apply {
            val backgroundDrawable = DrawableUtils.createGradientDrawable(
                0,
                0,
                Color.WHITE,
                ViewUtils.dpToPxFloat(8f)
            )
            // A resolved value of 0 skips the red fill and keeps the white one.
            val redColor = ViewUtils.resolveColor(R.color.red, this)
            if (redColor != 0) backgroundDrawable.setColor(ColorStateList.valueOf(redColor))
            backgroundDrawable.apply {
                // An alpha of 180 out of 255 makes the badge partly see-through.
                alpha = 180
            }
            background = backgroundDrawable
            // The badge shows only when availability is false; true or null hide it. Visibility is
            // set on every bind, so a recycled view never keeps an old badge.
            if (item.isProductAvailable != null) visibility =
                if (item.isProductAvailable!!) View.GONE else View.VISIBLE
            else visibility = View.GONE
            text = words.pages?.products?.get("out_of_stock")
        }
    }

    // Rounded bordered background: stroke from a color resource, fill applied when non-zero
    private fun setRoundBackground(
        container: View,
        strokeColorResId: Int,
        fillColor: Int
    ) {
        // The border is 1.5 dp and the corner value is 4 dp, both converted to pixels.
        val borderWidth = ViewUtils.dpToPx(1.5f)
        val backgroundDrawable = DrawableUtils.createGradientDrawable(
            Color.TRANSPARENT,
            borderWidth,
            ContextCompat.getColor(container.context, strokeColorResId),
            ViewUtils.dpToPxFloat(4f)
        )
        // A fill of 0 keeps the transparent fill, since 0 is also the value of Color.TRANSPARENT.
        if (fillColor != 0) {
            backgroundDrawable.setColor(ColorStateList.valueOf(fillColor))
        }
        container.background = backgroundDrawable
    }

    /**
     * A new listener is made on every bind, so it holds the item bound at that time.
     */
    private class PrizeClickListener(
        private val adapter: PrizeItemAdapter,
        private val prizeItem: LoyaltyProgram.PrizeItem
    ) : View.OnClickListener {
        /**
         * The callbacks are read from the adapter at tap time. For a free product whose
         * availability is null, no branch calls back and the tap is dropped.
         */
        override fun onClick(view: View?) {
            if (prizeItem.key == LoyaltyProgram.Key.FreeProduct) {
                if (prizeItem.isProductAvailable == false && prizeItem.features?.availabilityNotify != null) {   // product out of stock and can be notified when available
                    adapter.onItemSubscribeClick?.invoke(prizeItem)

                } else if (prizeItem.isProductAvailable == true) {    // product available and can be exchanged
                    adapter.onItemClick?.invoke(prizeItem)
                } else {
                    return
                }
            } else {    // for coupon type prize
                adapter.onItemClick?.invoke(prizeItem)
            }
        }
    }

}
