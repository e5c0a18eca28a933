/*
 * Shows a list of SpecialOffer entries as rows, each drawn in one of four layouts chosen by which
 * list on the offer's offerModel is non-empty: tags first, then products, then the discounts
 * table, otherwise text only. updateData fills the shared offers list, and getItemViewType turns
 * each entry into a type number. onCreateViewHolder inflates the holder for that number, and
 * onBindViewHolder repeats the same priority checks to fill the header, the title and the nested
 * list or discounts text. Callbacks and isCompact are read from the adapter at bind time, so rows
 * already bound keep their old values until they are bound again.
 */
package app.product

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat as ContextColorUtils
import viewutils.ViewUtils
import app.databinding.OfferHeaderBindingImpl as SectionDicountsTableBinding
import app.databinding.OfferHeaderBinding as SectionOfferTextOnlyBinding
import app.databinding.OfferSectionBindingImpl as SectionProductOffersBinding
import app.databinding.TagOffersBinding as SectionTagOffersBinding
import decorations.SpacingItemDecoration
import app.home.sections.BannerSectionHolder
import app.home.sections.CategoryListHolder
import app.home.sections.ItemsListHolder
import app.home.sections.PaddedSectionHolder
import app.search.AppViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.elmerio.aloyayri.R
import com.elmerio.models.Product
import com.elmerio.models.SpecialOffer
import com.elmerio.models.Tag

class SectionsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The five callbacks are not called here; onBindViewHolder copies them onto each holder and,
     * for tag and product rows, onto that holder's inner adapter.
     */
    var onProductClick: ((Any?, Any?) -> Unit)? = null
    var onTagClick: ((Any?) -> Unit)? = null
    var onProductSelect: ((Any?) -> Unit)? = null
    var onProductAction: (((Any?, Any?) -> Unit)? )= null
    var onOfferAction: (((Any?, Any?) -> Unit)? )= null

    /**
     * Read on every bind, so changing it only restyles rows that are bound afterwards.
     */
    var isCompact = false

    /**
     * Rows are read by position from this list; code that edits it directly must notify the
     * adapter itself, as updateData does.
     */
    val offers: ArrayList<SpecialOffer> = ArrayList()

    override fun getItemCount(): Int {
        return offers.size;
    }

    /**
     * The id is the position, so an offer's id changes whenever entries before it are added or
     * removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returns a type from 0 to 3. For example, tags = [] and products = [p] skip the first test
     * and return 1, while tags = [t] and products = [p] return 0, so that offer's products are not
     * shown. A null offerModel makes every safe call null and ends at 3.
     */
    override fun getItemViewType(position: Int): Int {
        val item = offers[position];
        val offer = item.offerModel

        if(!offer?.tags.isNullOrEmpty()){
            return 0;
        }

        if(!offer?.products.isNullOrEmpty()){
            return 1;
        }

        if(!offer?.discountsTable.isNullOrEmpty()){
            return 2;
        }

        // Handles the case where all three lists are null.
        if(offer?.tags == null && offer?.products == null
            && offer?.discountsTable == null
            ){
            return 3;
        }

        // This is reached when at least one list is present but empty. Such an offer is shown as
        // text only, like type 3, which matches the final branch of onBindViewHolder.
        return 3;
    }
    /**
     * Uses the same priority checks as getItemViewType, so each branch meets the holder class it
     * created. The `as?` casts mean a holder of another class is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = offers[position];
        val offer = item.offerModel

        if(!offer?.tags.isNullOrEmpty()){
            (holder as? CategoryListHolder)?.let { holder ->
                holder.onCategoryClick = onTagClick
                // isCompact is read once so the header and title get the same mode for this bind.
                val isCompactMode = isCompact
                holder.binding.headerView.bindOffer(item, isCompactMode)
                val title = holder.binding.tagsTitle
                offer?.let { offer ->
                    item.name?.let { title.tvOfferTitle?.text = it }
                    item.message?.let {
                        title.tvOfferMessage?.text = it
                        // An empty message hides the view instead of leaving a blank line.
                        title.tvOfferMessage?.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
                    }

                    // Compact mode hides the special-offer label, uses the default text colour,
                    // removes the container's shadow and adds top margin above the title.
                    if (isCompactMode) {
                        title.specialOfferLabel?.visibility = View.GONE
                        title.tvOfferTitle?.setTextColor(ContextColorUtils.getColor(title.context, R.color.default_text_color))

                        holder.binding.container.setElevation(0f)

                        // The margin is changed on the existing params object in place, and takes
                        // effect at the next layout pass.
                        val params = title.layoutParams as ViewGroup.MarginLayoutParams
                        params.topMargin = ViewUtils.dp(16f)
                    }


                    if(!offer.tags.isNullOrEmpty()) {
                        val view = holder.binding.recyclerView
                        view.setAdapter(holder.adapter);

                        // With a ROW direction and WRAP, tags run along a line and move to a new
                        // line when the width is used up.
                        val l = FlexboxLayoutManager(view.getContext(), FlexDirection.ROW);
                        l.flexWrap = FlexWrap.WRAP;
                        view.setLayoutManager(l);
                        val paddingItem = ViewUtils.dp(4f)
                        val paddingSide = ViewUtils.dp(8f)
                        val s = SpacingItemDecoration(paddingSide, paddingSide, paddingItem, paddingItem)
                        // Decorations add up, so without this check every rebind of a recycled
                        // holder would add the same spacing again.
                        if (view.itemDecorationCount == 0) view.addItemDecoration(s);

                        view.setHasFixedSize(true);
                        // Keeps up to 20 off-screen child views before handing them to the
                        // recycled pool.
                        view.setItemViewCacheSize(20);

                        val adapter = holder.adapter;
                        // The tag callback reaches the inner adapter through the holder, which got
                        // it from onTagClick above.
                        adapter.onItemClick = holder.onCategoryClick as ((Any) -> Unit)?;
                        // The holder's list is cleared and refilled in place before the full
                        // redraw.
                        val items = holder.items;
                        items.clear();

                        val tags = offer?.tags ?: ArrayList<Tag>();
                        items.addAll(tags);

                        adapter.notifyDataSetChanged();
                    }else{
                        holder.binding.recyclerView.visibility = View.GONE
                    }
                }
            }
        }else if(!offer?.products.isNullOrEmpty()){

            (holder as? ItemsListHolder)?.let { holder ->
                // ✅ تعيين الـ Listeners
                holder.onItemClick = onProductClick
                // Note the crossed names: onOfferAction goes to onAddClick and onProductAction
                // goes to onRemoveClick.
                holder.onSelectionChanged = onProductSelect
                holder.onAddClick = onOfferAction
                holder.onRemoveClick = onProductAction

                // ✅ تعيين وضع العرض
                val isCompactMode = isCompact

                // ✅ ربط البيانات بالـ Header
                holder.binding.headerView.bindOffer(item, isCompactMode)

                // ✅ ربط البيانات بالـ Title
                val title = holder.binding.titleView
                offer?.let { offer ->
                    item.name?.let { title.tvOfferTitle?.text = it }
                    item.message?.let {
                        title.tvOfferMessage?.text = it
                        title.tvOfferMessage?.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
                    }

                    if (isCompactMode) {
                        title.specialOfferLabel?.visibility = View.GONE
                        title.tvOfferTitle?.setTextColor(
                            ContextColorUtils.getColor(title.context, R.color.default_text_color)
                        )

                        holder.binding.main.setElevation(0f)

                        val params = title.layoutParams as ViewGroup.MarginLayoutParams
                        params.topMargin = ViewUtils.dp(16f)
                    }

                    // ✅ التعامل مع الـ Products
                    if(!offer.products.isNullOrEmpty()) {
                        val view = holder.binding.recyclerView
                        val adapter = holder.adapter
                        view.adapter = adapter

                        // Spacing
                        val paddingLeft = ViewUtils.dp(4f)
                        val s = SpacingItemDecoration(spacing = paddingLeft)
                        if (view.itemDecorationCount == 0) view.addItemDecoration(s)

                        // LayoutManager
                        val linearLayoutManager = LinearLayoutManager(view.getContext())
                        // Products scroll sideways in one row, starting from the left.
                        linearLayoutManager.orientation = RecyclerView.HORIZONTAL
                        linearLayoutManager.reverseLayout = false
                        view.setLayoutManager(linearLayoutManager)

                        view.setHasFixedSize(true)
                        view.setItemViewCacheSize(20)

                        // ✅ تعيين الـ Listeners للـ Adapter
                        adapter.onSelectionChanged = holder.onSelectionChanged
                        adapter.onItemClick = holder.onItemClick
                        adapter.onAddClick = holder.onAddClick
                        adapter.onRemoveClick = holder.onRemoveClick

                        // تحديث البيانات
                        val items = holder.items
                        items.clear()

                        val products = offer.products ?: ArrayList<Product>()
                        items.addAll(products)

                        adapter.notifyDataSetChanged()
                    } else {
                        holder.binding.recyclerView.visibility = View.GONE
                    }
                }
            }

        }else if(!offer?.discountsTable.isNullOrEmpty()){

            (holder as? BannerSectionHolder)?.let { holder ->

                // ✅ 1. ربط الـ Header
                val isCompactMode = isCompact
                // Discount rows use the dailyOffer view as their header, where the other row types
                // use headerView.
                holder.binding.dailyOffer.bindOffer(item, isCompactMode)

                // ✅ 2. ربط بيانات الـ Title
                val title = holder.binding.offerTitle
                offer?.let { offer ->
                    item.name?.let { title.tvOfferTitle?.text = it }
                    item.message?.let {
                        title.tvOfferMessage?.text = it
                        title.tvOfferMessage?.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
                    }

                    if (isCompactMode) {
                        title.specialOfferLabel?.visibility = View.GONE
                        title.tvOfferTitle?.setTextColor(
                            ContextColorUtils.getColor(title.context, R.color.default_text_color)
                        )
                        holder.binding.dailyOfferContainer.setElevation(0f)
                        val params = title.layoutParams as ViewGroup.MarginLayoutParams
                        params.topMargin = ViewUtils.dp(16f)
                    }

                    // ✅ 3. بناء نص الخصومات
                    if(!offer.discountsTable.isNullOrEmpty()) {
                        // The string form of each entry is added, followed by a newline. For
                        // example, entries "10%" and "20%" give "10%\n20%\n", ending in a newline.
                        var discountsText = "";
                        offer?.let {
                            for (discount in offer.discountsTable!!) {
                                discountsText = "$discountsText$discount\n"
                            }
                        }
                        // The discounts text goes into tvCountDown.
                        holder.binding.tvCountDown.text = discountsText
                    } else{
                        holder.binding.tvCountDown.visibility = View.GONE
                    }
                }
            }


        }else{

            (holder as? PaddedSectionHolder)?.let {
                // ✅ ربط الـ Header
                val isCompactMode = isCompact
                // Text-only rows set the title before the compact styling and the message after
                // it, but show the same fields as the other rows.
                it.binding.headerView.bindOffer(item, isCompactMode)

                // ✅ ربط بيانات الـ Title
                val title = it.binding.tagsTitle
                item.name?.let { title.tvOfferTitle?.text = it }

                if (isCompactMode) {
                    title.specialOfferLabel?.visibility = View.GONE
                    title.tvOfferTitle?.setTextColor(
                        ContextColorUtils.getColor(title.context, R.color.default_text_color)
                            )
                    it.binding.container.setElevation(0f)
                    val params = title.layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin = ViewUtils.dp(16f)
                }

                item.message?.let{
                    it?.let {
                        title.tvOfferMessage?.text = it
                        title.tvOfferMessage?.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
                    }
                }

            }

        }

    }

    /**
     * Maps each type number to a binding and a holder class: 0 to tags, 1 to products, 2 to the
     * discounts table and 3 to text only.
     */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val context = parent.getContext();

        val holder: RecyclerView.ViewHolder = when(type){
            0 -> {
                // The root is inflated without a parent, so its XML layout_ attributes are not
                // applied, and RecyclerView gives it default layout params from its layout
                // manager.
                val binding = SectionTagOffersBinding.inflate(
                    LayoutInflater.from(parent.getContext())
                )
                CategoryListHolder(binding)
            }

            1 -> {
                val binding = SectionProductOffersBinding.inflate(
                    LayoutInflater.from(parent.getContext())
                )
                ItemsListHolder(binding)
            }

            2 -> {
                // The discounts-table row and the text-only row (type 3) are both built from the
                // offer-header layout, once through its Impl class and once through the base
                // binding class.
                val binding = SectionDicountsTableBinding.inflate(
                    LayoutInflater.from(parent.getContext())
                )
                BannerSectionHolder(binding)
            }

            3 -> {
                val binding = SectionOfferTextOnlyBinding.inflate(
                    LayoutInflater.from(parent.getContext())
                )
                PaddedSectionHolder(binding)
            }

            else -> {
                val v = View(context)
                AppViewHolder(12,v)
            }
        }

        return holder
    }


    // The product details adapter's names for this adapter's callbacks
    var onLoadMoreClicked: ((Any?, Any?) -> Unit)?
        get() = onProductClick
        set(value) { onProductClick = value }
    /**
     * Reads and writes onProductAction, which reaches product rows as onRemoveClick.
     * onLoadMoreClicked above maps the same way to onProductClick and onItemClick.
     */
    var onHideProductClicked: ((Any?, Any?) -> Unit)?
        get() = onProductAction
        set(value) { onProductAction = value }
    /**
     * Reads and writes onTagClick, which reaches tag rows as onCategoryClick.
     */
    var onShowAllClicked: ((Any?) -> Unit)?
        get() = onTagClick
        set(value) { onTagClick = value }
    /**
     * Reads and writes onProductSelect, which reaches product rows as onSelectionChanged.
     */
    var onLikeProductClicked: ((Any?) -> Unit)?
        get() = onProductSelect
        set(value) { onProductSelect = value }
    /**
     * Reads and writes onOfferAction, which reaches product rows as onAddClick.
     */
    var onProductClicked: ((Any?, Any?) -> Unit)?
        get() = onOfferAction
        set(value) { onOfferAction = value }

    /** True while more offers are being fetched. */
    var isLoading = false

    /** Shows the special offers among [items] and redraws. */
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(items: List<Any?>) {
        // Replaces the whole list. filterIsInstance drops nulls and anything that is not a
        // SpecialOffer, so [offerA, null, "x", offerB] keeps only offerA and offerB.
        offers.clear()
        offers.addAll(items.filterIsInstance<SpecialOffer>())
        // Every row is redrawn, which also passes the current callbacks and isCompact on to each
        // visible row.
        notifyDataSetChanged()
    }
}
