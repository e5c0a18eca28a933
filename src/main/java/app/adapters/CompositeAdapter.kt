/*
 * Renders one RecyclerView list in which every row uses the same cell kind, chosen once by the
 * constructor's viewType code. The items list is held as Any and cast per code in getItemId,
 * onCreateViewHolder and onBindViewHolder, so callers must fill it only with the model type that
 * code expects. Codes 0, 5 and 6 show tag cells, 1 and 2 show brands as grid or list views, 3
 * shows blog articles, 4 shows order actions, and any other code shows StoreAbout social entries.
 * Taps reach onItemClick with the tapped item, except social entries, which go through
 * ViewClickDispatcher; updateItems and replaceItems change the shared list in place and notify.
 */
package app.adapters

import actions.ActionViewHolder
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.click.ViewClickDispatcher
import app.core2.codePointToString
import app.core2.setOnSafeClickListener
import app.home.cells.BlogCardStyle
import app.home.cells.BlogCellViewHolder
import com.elmerio.aloyayri.R
import com.elmerio.models.BlogArticle
import com.elmerio.models.BlogTag
import com.elmerio.models.Brand
import com.elmerio.models.StoreAbout
import com.elmerio.models.Tag
import com.elmerio.models.appArchitecture.enums.getFont
import order.events.ActionType
import order.events.OrderActionBase
import app.store.SocialMediaViewHolder
import vj.TagViewHolder
import ui.brand.BrandGridItemView
import ui.brand.BrandGridViewHolder
import ui.brand.BrandListItemView
import ui.brand.BrandListViewHolder
import viewutils.ViewUtils

class CompositeAdapter private constructor(
    internal val viewType: Int,
    internal val items: ArrayList<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts with an empty list, so rows appear only after updateItems or replaceItems.
     */
    constructor(viewType: Int) : this(viewType, ArrayList())
    /**
     * Defaults to code 5: tag cells whose id falls back to the position when a Tag has no id.
     */
    constructor(items: ArrayList<Any>) : this(5, items)

    /**
     * Left null, taps on rows are ignored; each binding path reads it at tap time, so it can be
     * set after binding.
     */
    var onItemClick: Function1<Any, kotlin.Unit>? = null

    /**
     * Unlike the other inflations here, the cell_tag layout is inflated without the parent as its
     * root.
     */
    internal fun createTagViewHolder(parent: ViewGroup): TagViewHolder =
        TagViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.cell_tag,
                null,
                false
            )
        )

    /**
     * The click listener looks up items[position] when tapped, not the item bound here, so it
     * reflects the list as it is at tap time.
     */
    internal fun bindHolder(holder: TagViewHolder, position: Int) {
        items[position].let {
            holder.bind(it)
            holder.binding.apply {
                root.setOnSafeClickListener { onItemClick?.invoke(items[position]) }
            }
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Ids come from the model's id hash for most codes. Under code 5 a null id falls back to the
     * position, so a Tag without an id at position 3 gets id 3. Code 4 always uses the position,
     * and any other code gets the base adapter's result.
     */
    override fun getItemId(position: Int): Long =
        when (viewType) {
            6           -> ((items[position] as Tag).id.hashCode()).toLong()
            0           -> ((items[position] as BlogTag).id.hashCode()).toLong()
            5           -> ((items[position] as Tag).id?.hashCode()
                ?: position).toLong()

            4           -> position.toLong()
            1           -> ((items[position] as Brand).id.hashCode()).toLong()
            2           -> ((items[position] as Brand).id.hashCode()).toLong()
            3           -> ((items[position] as BlogArticle).id.hashCode()).toLong()
            else        -> super.getItemId(position)
        }

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(mode: Int, newList: ArrayList<Any>) {
        // Both branches behave the same. Mode 1 replaces the whole list; any other mode appends.
        // For example, with 10 items, appending 5 calls notifyItemRangeInserted(10, 5).
        when (viewType) {
            1         -> {
                if (mode == 1) {
                    items.clear()
                    items.addAll(newList)
                    notifyDataSetChanged()
                } else {
                    val initialSize = items.size
                    items.addAll(newList)
                    notifyItemRangeInserted(initialSize, newList.size)
                }
            }

            else      -> {
                if (mode == 1) {
                    items.clear()
                    items.addAll(newList)
                    notifyDataSetChanged()
                } else {
                    val initialSize = items.size
                    items.addAll(newList)
                    notifyItemRangeInserted(initialSize, newList.size)
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(newList: ArrayList<Any>) {
        items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
    }

    /**
     * Switches on this.viewType, the constructor code, and ignores the parameter, so every row
     * gets the same holder kind even when getItemViewType returns distinct values.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (this.viewType) {
            6    -> createTagViewHolder(parent)
            5    -> createTagViewHolder(parent)
            4    -> ActionViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.cell_action_order_options,
                    parent,
                    false
                )
            )

            3    -> BlogCellViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.cell_blog,
                    parent,
                    false
                ), BlogCardStyle.Raw
            )

            1    -> BrandGridViewHolder(BrandGridItemView(parent.context))
            2    -> BrandListViewHolder(BrandListItemView(parent.context))
            0    -> createTagViewHolder(parent)
            else -> SocialMediaViewHolder(
                this,
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.cell_social_media,
                    parent,
                    false
                )
            )
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            6 -> {
                bindHolder(holder as TagViewHolder, position)
            }

            5 -> {
                bindHolder(holder as TagViewHolder, position)
            }

            // This path uses the plain setOnClickListener, not setOnSafeClickListener as the other
            // codes do.
            4 -> {
                (holder as ActionViewHolder).apply {
                    binding.apply {
                        root.setOnClickListener {
                            onItemClick?.invoke(
                                items[position]
                            )
                        }
                    }

                    (items[position] as OrderActionBase).let {
                        binding.textIconView.apply {
                            // Only CancelOrder gets red; the same color is applied to both the
                            // title and the icon, so they always match.
                            val isDangerAction = it.action == ActionType.CancelOrder
                            val color = if (isDangerAction) ViewUtils.getColor(
                                R.color.red,
                                this
                            ) else {
                                ViewUtils.getColor(
                                    R.color.default_text_color,
                                    this
                                )
                            }
                            setTitle(it.title)
                            setIcon(it.icon)
                            setTitleColor(color)
                            setIconColor(color)
                        }
                    }
                }
            }

            3 -> {
                (holder as BlogCellViewHolder).apply {
                    val article = items[position] as BlogArticle
                    bind(article)

                    // The qualifier makes the adapter's callback explicit inside the holder's
                    // apply block. The article is captured at bind time, unlike bindHolder, which
                    // looks the item up on tap.
                    binding.root.setOnSafeClickListener { this@CompositeAdapter.onItemClick?.invoke(article) }
                }
            }

            // The listener is attached before setData and passes the brand captured for this
            // position.
            1 -> {
                (holder as BrandGridViewHolder).apply {
                    (items[position] as Brand).let { brand ->
                        theView.setOnSafeClickListener { onItemClick?.invoke(brand) }
                        theView.setData(brand)
                    }
                }
            }

            // This mirrors the grid case, but with the list item view.
            2 -> {
                (holder as BrandListViewHolder).apply {
                    (items[position] as Brand).let { brand ->
                        theView.setOnSafeClickListener { onItemClick?.invoke(brand) }
                        theView.setData(brand)
                    }
                }
            }

            0 -> {
                bindHolder(holder as TagViewHolder, position)
            }

            else -> {
                (holder as SocialMediaViewHolder).apply {
                    (items[position] as StoreAbout).let { something ->
                        binding.apply {
                            // TikTok icons come from awesome.ttf and all other contact types from
                            // sallaicons.ttf; the font is looked up on every bind.
                            when (something.type) {
                                StoreAbout.ContactType.tiktok -> {
                                    icon.typeface = getFont(
                                        root.context,
                                        "awesome.ttf"
                                    )
                                }

                                else                          -> {
                                    icon.typeface = getFont(
                                        root.context,
                                        "sallaicons.ttf"
                                    )
                                }
                            }

                            with(icon) {
                                // The icon is stored as a code point and turned into a one-glyph
                                // string for the icon font; a null code clears any text left from
                                // a recycled row.
                                text = when (val code = something.icon) {
                                    null -> null
                                    else -> code.codePointToString()
                                }
                                // Taps here bypass onItemClick: the StoreAbout item and listener
                                // are handed to ViewClickDispatcher along with the code 28.
                                setOnClickListener(
                                    ViewClickDispatcher(
                                        28,
                                        listener,
                                        something
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Code 7 gives each position its own view type, so holders are pooled separately per position.
     * onCreateViewHolder still builds a social media holder for every row under this code.
     */
    override fun getItemViewType(position: Int): Int =
        when (viewType) {
            7    -> position
            else -> super.getItemViewType(position)
        }

}
