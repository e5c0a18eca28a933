/*
 * Renders a home page made of typed sections in a RecyclerView, one row per HomePageModel in
 * items. getItemViewType turns each model's ComponentType into a view type, onCreateViewHolder
 * builds the matching holder or custom view, and onBindViewHolder fills it from the model's
 * settings. Section holders keep their inner lists between binds, so a non-empty inner list means
 * the holder is already set up, and boundSections resets a holder only when it is bound to a
 * different section. Link clicks go through handleLinkClick, which turns the link's type into a
 * call on one of the public callback fields.
 */
package app.home.adapters

import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.databinding.CountdownBinding as SectionSpecialCounterBinding
import app.databinding.SectionProductsBindingImpl as ViewProductsSliderBinding
import app.databinding.PagerBinding2 as ViewRecyclerWithIndicatorBinding
import app.databinding.SectionProductsBindingImpl2 as ViewRecyclerWithSectionBinding
import app.databinding.SquareImagesSectionBinding as ViewSquarePhotosBinding
import app.databinding.SectionRecyclerBinding as ViewTestimonialsBinding
import app.callbacks.CategoryClickCallback
import com.google.gson.Gson
import com.elmerio.aloyayri.R
import com.elmerio.models.BlogArticle
import com.elmerio.models.HomePageModel
import com.elmerio.models.HomePageModel.ComponentType
import com.elmerio.models.HomePageModel.LinkType
import com.elmerio.models.Product
import com.elmerio.models.appArchitecture.ComponentsStyle
import decorations.SpacingItemDecoration
import utils.DrawableUtils
import app.home.sections2.BannerView
import app.home.sections2.CardSliderHolder
import app.home.sections2.CategoryClickLambda
import app.home.sections2.CategorySliderHolder
import app.home.sections2.CountdownHolder
import app.home.sections2.CountdownTimerView
import app.home.sections2.FeaturesSectionHolder
import app.home.sections2.GridSectionHolder
import app.home.sections2.OverlayTileView
import app.home.sections2.ProductSectionHolder
import app.home.sections2.SectionActionLambda
import app.home.sections2.SnappingListHolder
import app.home.sections2.TestimonialsSectionHolder
import app.home.sections2.TitleClickLambda
import app.ui.handlers.ActionHandler
import viewutils.dpToPx
import viewutils.dpToPxFloat
import app.ui.loadImage
import app.ui.parseColor
import viewutils.ViewUtils.resolveColor
import app.core2.AppTheme
import app.core2.parseDateTime
import app.core2.DrawableFactory
import app.core2.isTablet
import app.core2.setOnSafeClickListener
import app.youtube2.PhotoSliderView
import app.search.AppViewHolder
import java.util.Calendar
import java.util.WeakHashMap
import java.util.regex.Pattern

/**
 * Most section branches copy the callback fields into the holder when they bind, so a callback
 * assigned after a row is bound only reaches that row once it is bound again.
 */
class HomePageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Filled by callers; the adapter only reads it and never notifies itself, so a caller that
     * changes the list also has to call one of the notify methods.
     */
    val items = ArrayList<HomePageModel>()

    // Listeners
    var onProductClick: ((Any?) -> Unit)? = null
    /**
     * In FixedProducts and ProductsSlider sections this ends up as the inner adapter's add-to-cart
     * callback, passed through the holder's onProductClick or onSliderClick.
     */
    var onItemClick: ((picUrl: Any?, item: Any?) -> Unit)? = null
    /**
     * In product sections this becomes the inner adapter's like callback.
     */
    var onSliderClick: ((picUrl: Any?, item: Any?) -> Unit)? = null
    var onCategoryClick: CategoryClickCallback? = null
    /**
     * In product sections this becomes the inner adapter's notify-me callback.
     */
    var onCarouselClick: ((url: Any?, item: Any?) -> Unit)? = null
    var onBrandClick: ((id: String?) -> Unit)? = null
    var onPageClick: ((id: String?) -> Unit)? = null
    var onExternalLinkClick: ((url: String?) -> Unit)? = null
    var onBlogClick: ((item: Any?) -> Unit)? = null
    var onArticleClick: ((item: Any?) -> Unit)? = null
    /**
     * Only handed to ProductSectionHolder as its onSectionClick.
     */
    var onProductsClick: ((type: Any?, item: Any?) -> Unit)? = null

    /**
     * Resolves the link for a tap on section model and dispatches it by type; position only
     * matters when the section has no direct link and its items are read as photos.
     */
    fun handleLinkClick(model: HomePageModel, position: Int) {
        // Without a direct link, the link of the photo item at the given position is used
        val link = model.settings.link
            ?: if (model.settings.items?.isJsonNull == false) {
                // Parses settings.items on every click. With three photos and position 5, the
                // range check below yields no link and nothing is called.
                val converted = Gson().fromJson(model.settings.items, Array<HomePageModel.PhotoItem>::class.java).toList()
                if (converted.isNotEmpty() && position < converted.size) converted[position].link else null
            } else {
              null
            }

        // A null link, including one with no matching photo, ends the call without invoking any
        // callback.
        link?.let{
            when (it.type) {
                LinkType.ExternalLink -> onExternalLinkClick?.invoke(it.url)
                // A category link passes only its id; the other two arguments are always null
                // here.
                LinkType.Category -> onCategoryClick?.invoke(it.id, null, null)
                // A missing id becomes product 0.
                LinkType.ProductDetails -> onProductClick?.invoke(Product(it.id?.toLong() ?: 0L))
                LinkType.Page -> onPageClick?.invoke(it.id)
                // Offers reuse the category callback with the fixed id "offers" instead of the
                // link's own id.
                LinkType.Offers -> onCategoryClick?.invoke("offers", null, null)
                LinkType.BrandDetails -> onBrandClick?.invoke(it.id)
                LinkType.Blogs -> onBlogClick?.invoke(BlogArticle(it.id))
                LinkType.None -> { }
                null -> { }
            }
        }
    }

    /** The section each holder was last bound to: a holder bound to another section is set up again. */
    private val boundSections = WeakHashMap<RecyclerView.ViewHolder, HomePageModel>()

    /** Records [model] as this holder's section; true when the holder showed another section before. */
    private fun RecyclerView.ViewHolder.showsAnotherSection(model: HomePageModel) =
        boundSections.put(this, model).let { it != null && it != model }

    override fun getItemCount(): Int = items.size
    /**
     * Ids follow positions, so an item that moves to another position gets another id.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemViewType(position: Int): Int {
        // The view type is the component type's ordinal, and onCreateViewHolder maps it back
        // through ComponentType.values(); an item with no type gets -1, which matches no type and
        // gets an empty holder.
        return items[position].type?.ordinal ?: -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // getOrNull turns the -1 from getItemViewType, or any out-of-range value, into null and
        // therefore into the empty holder below.
        return when (ComponentType.values().getOrNull(viewType)) {
            ComponentType.PhotosSlider -> SnappingListHolder(
                ViewRecyclerWithIndicatorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            // Both product types share one holder class, but since view types are ordinals they
            // are still created and recycled as two separate view types.
            ComponentType.ProductsSlider, ComponentType.OrderedProducts -> ProductSectionHolder(
                ViewProductsSliderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            ComponentType.Promotion -> AppViewHolder(OverlayTileView(parent.context))
            ComponentType.FixedBanner -> AppViewHolder(BannerView(parent.context))
            ComponentType.SquarePhotos -> CardSliderHolder(
                ViewSquarePhotosBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            ComponentType.FixedProducts -> GridSectionHolder(
                ViewRecyclerWithSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            // Blogs reuse the FixedProducts layout binding with a different holder.
            ComponentType.Blogs -> CategorySliderHolder(
                ViewRecyclerWithSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            // StoreFeatures reuse the SquarePhotos layout binding.
            ComponentType.StoreFeatures -> FeaturesSectionHolder(
                ViewSquarePhotosBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            ComponentType.Youtube -> PhotoSliderViewHolder(PhotoSliderView(parent.context))
            ComponentType.Testimonial -> TestimonialsSectionHolder(
                ViewTestimonialsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            ComponentType.SpecialOfferCounter -> CountdownHolder(
                SectionSpecialCounterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            // A plain empty View; onBindViewHolder's else branch leaves it untouched.
            null -> AppViewHolder(View(parent.context))
        }
    }

    /**
     * Each branch checks the holder's class with a safe cast (Youtube casts directly), resets a
     * holder that last showed another section, and then builds the section only when its inner
     * content is still empty. Listeners and lightweight styling are set on every bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = items[position]
        val settings = model.settings
        val type = model.type
        when (type) {
            ComponentType.Promotion -> {
                (holder.itemView as? OverlayTileView)?.apply {
                    // A recycled tile from another section has its image cleared here, which lets
                    // the set-up check below run again for the new section.
                    if (holder.showsAnotherSection(model)) {
                        image.setImageDrawable(null)
                        label.text = null
                        label.background = null
                        setPadding(0, 0, 0, 0)
                    }
                    // An image that is already loaded marks this tile as set up, so padding, image
                    // and label are only applied on the view's first bind for a section.
                    if (image.drawable == null && settings != null) {
                        // Every row except the first gets 16dp of top padding to separate it from
                        // the section above.
                        if (position != 0)
                            setPadding(0, 16f.dpToPx(), 0, 0)
                        settings.image?.let {
                            image.loadImage(it)
                        }
                        settings.link?.label?.let {
                            this.label.text = it
                            val overlayColor = resolveColor(R.color.transparent_background_darken, this)
                            val overlay = DrawableUtils.createGradientDrawable(0, 0, -1, 0f)
                            // The overlay is tinted only when the color resolves to a non-zero
                            // value; otherwise the drawable keeps whatever color
                            // createGradientDrawable gave it.
                            if (overlayColor != 0)
                                overlay.setColor(ColorStateList.valueOf(overlayColor))
                            label.background = overlay
                        }
                    }
                    // Set on every bind so the click always resolves the link of the model
                    // currently shown.
                    setOnSafeClickListener {
                        handleLinkClick(model, 0)
                    }
                }
            }
            ComponentType.FixedBanner -> {
                (holder.itemView as? BannerView)?.apply {
                    // Banners have no set-up check: setData runs on every bind.
                    setData(settings)
                    setOnSafeClickListener {
                        handleLinkClick(model, 0)
                    }
                }
            }
            ComponentType.PhotosSlider -> {
                (holder as? SnappingListHolder)?.apply {
                    // Clearing photos is what makes the set-up block below run again; the
                    // decorations are removed so they do not pile up on top of the next section's
                    // spacing.
                    if (showsAnotherSection(model)) {
                        adapter.photos.clear()
                        binding.root.setPadding(0, 0, 0, 0)
                        while (binding.recyclerView.itemDecorationCount > 0) binding.recyclerView.removeItemDecorationAt(0)
                        binding.pagerIndicator.clear(binding.recyclerView)
                    }
                    // The holder's own one-argument callback, replaced on every bind so a tap
                    // resolves the link against the current model.
                    onItemClick = { index -> handleLinkClick(model, index) }
                    // An empty photo list means the slider has not been set up for this section
                    // yet.
                    if (adapter.photos.isEmpty()) {
                        binding.root.apply {
                            if (position != 0)
                                setPadding(0, 16f.dpToPx(), 0, 0)
                        }
                        binding.recyclerView.apply {
                            val eightDp = 8f.dpToPx()
                            val fourDp = 4f.dpToPx()
                            // sides gets 4dp spacing and boxed gets 8dp; any other design, or
                            // none, gets no decoration.
                            if (settings.design?.photosSliderDesign == HomePageModel.PhotosSliderDesign.sides)
                                addItemDecoration(SpacingItemDecoration(fourDp, fourDp))
                            else if (settings.design?.photosSliderDesign == HomePageModel.PhotosSliderDesign.boxed)
                                addItemDecoration(SpacingItemDecoration(eightDp, eightDp))
                        }
                        // Copies the callback value assigned just above into the inner adapter,
                        // which keeps that value until the slider is set up again.
                        adapter.onPhotoClick = onItemClick
                        val photos = settings.imagesUrl
                        // removeAll works on the model's own list, so photos with a null or empty
                        // image are dropped from settings.imagesUrl itself and not just from what
                        // is shown.
                        photos.removeAll { it.image.isNullOrEmpty() }
                        adapter.setSlider(
                            photos,
                            settings.design?.photosSliderDesign,
                            settings.design?.imageDimension
                        )
                        // Sized from the adapter's list after setSlider, so the indicator shows
                        // one mark per photo that was kept.
                        binding.pagerIndicator.updateIndicator(
                            binding.recyclerView,
                            adapter.photos.size,
                            true
                        )
                    }
                }
            }
            ComponentType.SquarePhotos -> {
                (holder as? CardSliderHolder)?.apply {
                    if (showsAnotherSection(model)) {
                        // A null layout manager is what marks the grid as needing a new column
                        // count below.
                        binding.list.layoutManager = null
                        adapter.items.clear()
                    }
                    onItemClick = { index -> handleLinkClick(model, index) }
                    val title = settings.title
                    binding.list.apply {
                        if (layoutManager == null) {
                            // The column count follows imageCount, and a missing count shows one
                            // column; for example design two gives a two-column vertical staggered
                            // grid.
                            val count = when (settings.design?.imageCount) {
                                null, HomePageModel.CountSquareImagesDesign.one -> 1
                                HomePageModel.CountSquareImagesDesign.two -> 2
                                HomePageModel.CountSquareImagesDesign.three -> 3
                                HomePageModel.CountSquareImagesDesign.four -> 4
                            }
                            layoutManager = StaggeredGridLayoutManager(count, StaggeredGridLayoutManager.VERTICAL)
                        }
                    }
                    if (adapter.items.isEmpty()) {
                        // Calls through the holder's current onItemClick rather than copying it,
                        // so the click target set on later binds still takes effect.
                        adapter.onItemClick = { index -> onItemClick?.invoke(index) }
                        if (!title.isNullOrEmpty()) {
                            binding.separatorLine.visibility = View.VISIBLE
                            binding.tvSectionTitle.visibility = View.VISIBLE
                            binding.tvSectionTitle.text = title
                        } else {
                            binding.separatorLine.visibility = View.GONE
                            binding.tvSectionTitle.visibility = View.GONE
                        }
                        // Unlike PhotosSlider, the image list is passed without removing entries
                        // that have no image.
                        adapter.setItems(
                            settings.imagesUrl,
                            settings.design?.squareImagesDesign,
                            settings.design?.imageDimension,
                            settings.design?.imageCount
                        )
                    }
                }
            }
            ComponentType.StoreFeatures -> {
                (holder as? FeaturesSectionHolder)?.apply {
                    // Removing all decorations before the set-up block keeps the spacing of the
                    // previous section from stacking with the new one.
                    if (showsAnotherSection(model)) {
                        adapter.items.clear()
                        while (binding.list.itemDecorationCount > 0) binding.list.removeItemDecorationAt(0)
                    }
                    adapter.apply {
                        if (items.isEmpty()) {
                            binding.list.apply {
                                val sixDp = 6f.dpToPx()
                                val fourDp = 4f.dpToPx()

                                // The titleFirst design scrolls horizontally with 4dp spacing all
                                // round; any other design is a vertical list with 6dp between
                                // items.
                                if (settings.design?.featureDesign == HomePageModel.StoreFeatureDesign.titleFirst) {
                                    addItemDecoration(
                                        SpacingItemDecoration(
                                            horizontal = fourDp,
                                            vertical = fourDp,
                                            top = fourDp,
                                            bottom = fourDp
                                        )
                                    )
                                    layoutManager =
                                        LinearLayoutManager(
                                            context,
                                            LinearLayoutManager.HORIZONTAL,
                                            false
                                        )
                                } else {
                                    addItemDecoration(
                                        SpacingItemDecoration(
                                            horizontal = sixDp,
                                            vertical = sixDp,
                                            top = fourDp,
                                            bottom = fourDp
                                        )
                                    )
                                    layoutManager = LinearLayoutManager(context)
                                }
                            }
                            // The layout manager assigned above replaces any earlier one, so a
                            // reset needs only the cleared items and decorations.
                            setItems(
                                settings.storeFeatures,
                                settings.design?.featureDesign
                            )
                        }
                    }
                }
            }
            ComponentType.Testimonial -> {
                (holder as? TestimonialsSectionHolder)?.apply {
                    // The root is made visible again because a previous section with no
                    // testimonials may have hidden it.
                    if (showsAnotherSection(model)) {
                        adapter.items.clear()
                        adapter.notifyDataSetChanged()
                        binding.root.visibility = View.VISIBLE
                    }
                    // An empty testimonial list hides the whole section; a non-empty one is only
                    // handed to the adapter when the adapter holds nothing yet.
                    if (settings.testimonial.isNotEmpty())
                        adapter.apply {
                            if (items.size == 0)
                                setItems(
                                    settings.testimonial,
                                    settings.design?.testimonialDesign
                                )
                        }
                    else binding.root.visibility = View.GONE
                }
            }
            ComponentType.SpecialOfferCounter -> {
                (holder as? CountdownHolder)?.apply {
                    if (showsAnotherSection(model)) {
                        // The running countdown belongs to the previous section's end time, so it
                        // is cancelled and dropped before a new one can be created below.
                        timer?.cancel()
                        timer = null
                    }
                    // Backgrounds and text colors come from the section's design and are applied
                    // on every bind, before the end date is checked.
                    binding.summaryLayout.background = DrawableFactory.createCornerDrawableWithStroke(fillColor = parseColor(settings?.design?.bannerBackgroundColor), cornerTL = 8f.dpToPxFloat())
                    binding.rootLayout.background = DrawableFactory.createCornerDrawableWithStroke(fillColor = parseColor(settings?.design?.counterBackgroundColor), cornerTL = 8f.dpToPxFloat())
                    binding.noteText.setTextColor(parseColor(settings?.design?.titleColor))
                    val counterColor = parseColor(settings?.design?.counterColor)
                    // The same counter color goes to all seven text fields of the counter layout.
                    binding.subtotalText.setTextColor(counterColor)
                    binding.discountText.setTextColor(counterColor)
                    binding.totalText.setTextColor(counterColor)
                    binding.couponText.setTextColor(counterColor)
                    binding.shippingText.setTextColor(counterColor)
                    binding.taxText.setTextColor(counterColor)
                    binding.paymentText.setTextColor(counterColor)

                    binding.noteText.text = settings?.title
                    val endTime = Calendar.getInstance()
                    // An empty or unparseable end date leaves the counter unstarted, with
                    // nothing to count down to.
                    endTime.time = runCatching { settings?.endDate?.parseDateTime() }.getOrNull() ?: return@apply
                    val endAt = endTime.timeInMillis
                    // The countdown is only created once per holder and section, so a rebind
                    // for the same section keeps counting toward the same end time.
                    if (timer == null){
                        // Starts counting from the current time toward endAt; the holder itself is
                        // passed in as the third argument.
                        timer = CountdownTimerView(endAt, System.currentTimeMillis(), this)
                        timer?.start()
                    }
                    binding.root.setOnSafeClickListener {
                        handleLinkClick(model, 0)
                    }
                }
            }
            ComponentType.FixedProducts -> {
                (holder as? GridSectionHolder)?.apply {
                    // An empty product list marks the grid as not set up for the new section.
                    if (showsAnotherSection(model)) adapter.setProducts(emptyList())
                    // The holder's field names differ from the adapter's: its header and more
                    // clicks go to onProductClick, its product click to onItemClick, its slider
                    // click to onCarouselClick and its image click to onSliderClick.
                    onHeaderClick     = this@HomePageAdapter.onProductClick
                    onProductClick    = this@HomePageAdapter.onItemClick
                    onCategoryClick   = this@HomePageAdapter.onCategoryClick
                    onSliderClick     = this@HomePageAdapter.onCarouselClick
                    onImageClick      = this@HomePageAdapter.onSliderClick
                    onMoreClick       = this@HomePageAdapter.onProductClick

                    if (adapter.products.isEmpty() && settings != null) {
                        val hideTitle = settings.title.isNullOrEmpty()
                        if (!hideTitle) {
                            binding.separatorLine.visibility = View.VISIBLE
                            binding.tvSectionTitle.visibility = View.VISIBLE
                            binding.tvSectionTitle.text = settings.title
                        } else {
                            binding.separatorLine.visibility = View.GONE
                            binding.tvSectionTitle.visibility = View.GONE
                        }

                        val chosen = (settings.type == HomePageModel.ShowAllTypes.chosen_products)
                        val popular = (settings.type == HomePageModel.ShowAllTypes.most_ordered)
                        // Show all is offered only for sections listed by category: neither chosen
                        // nor most-ordered products, and with a non-empty categoryId.
                        binding.tvShowAll.visibility = if (!chosen && !popular && !settings.categoryId.isNullOrEmpty()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        binding.tvShowAll.setOnSafeClickListener(CategoryClickLambda(this, settings))

                        val items = settings.items
                        if (items != null) {
                            // Starts from the raw item count and is turned into a row count below.
                            var size = items.size()
                            val isTablet = binding.root.context.isTablet()

                            // Number of rows: items per row is 3 on tablets, 2 otherwise
                            if (isTablet) {
                                // Steps the count up to the next multiple of three, then divides:
                                // 7 items go to 8, then 9, giving 3 rows; 6 items give 2 rows; 0
                                // items give 0 rows.
                                while (size <= size + 3) {
                                    if (size % 3 == 0) {
                                        size /= 3
                                        break
                                    }
                                    size++
                                }
                            } else if (size % 2 == 0) {
                                // On phones the count rounds up to whole rows of two: 5 items give
                                // 3 rows, 4 give 2.
                                size /= 2
                            } else {
                                size = (size + 1) / 2
                            }
                            val productCellStyle = AppTheme.productCellStyle
                            // One of four cell heights, picked by whether cells use the fully
                            // detailed button and whether images are large.
                            val cellHeight =
                                if (productCellStyle.buttonType == ComponentsStyle.ProductCellButtonType.ButtonFullyDetailed)
                                    if (productCellStyle.imageSize == ComponentsStyle.ProductCellImageSize.large)
                                        binding.root.resources.getDimension(R.dimen.long_height_product_detailed_cell)
                                    else binding.root.resources.getDimension(R.dimen.short_height_product_detailed_cell)
                                else
                                    if (productCellStyle.imageSize == ComponentsStyle.ProductCellImageSize.large)
                                        binding.root.resources.getDimension(R.dimen.long_height_product_cell)
                                    else binding.root.resources.getDimension(R.dimen.short_height_product_cell)

                            binding.recyclerView.apply {
                                layoutParams = layoutParams.apply {
                                    // The list is given a fixed pixel height of rows times cell
                                    // height plus 6; for example 3 rows of 300px cells give 918px.
                                    height = ((cellHeight+6) * size).toInt()
                                }
                            }

                            // wire listeners
                            adapter.onProductClick = onHeaderClick
                            // Tracing the holder fields set above: likes go to onSliderClick,
                            // notify-me to onCarouselClick, add-to-cart to onItemClick, and
                            // product and card taps to onProductClick.
                            adapter.onLikeClick = onImageClick
                            adapter.onNotifyMeClick = onSliderClick
                            adapter.onAddToCartClick = onProductClick
                            adapter.onCardClick = onHeaderClick
                            val products = settings.products
                            // Products arrive half a second later on the main thread. Until then
                            // products is still empty, so a rebind in that window passes the
                            // set-up check again and posts another update.
                            Handler(Looper.getMainLooper()).postDelayed({
                                adapter.setProducts(products)
                            }, 500L)
                        }
                    }
                }
            }
            ComponentType.ProductsSlider, ComponentType.OrderedProducts -> {
                (holder as? ProductSectionHolder)?.apply {
                    // An empty list marks the slider as not set up for the new section.
                    if (showsAnotherSection(model)) adapter.updateProducts(arrayListOf())
                    // After the inner adapter is wired below, these mappings send clicks to the
                    // same adapter callbacks as the FixedProducts grid does.
                    onSliderClick     = this@HomePageAdapter.onItemClick
                    onProductClick    = this@HomePageAdapter.onSliderClick
                    onHeaderClick     = this@HomePageAdapter.onProductClick
                    onCategoryClick   = this@HomePageAdapter.onCategoryClick
                    onSectionClick    = this@HomePageAdapter.onProductsClick
                    onMoreClick       = this@HomePageAdapter.onCarouselClick
                    onItemClick       = this@HomePageAdapter.onProductClick

                    if (adapter.products.isEmpty() && settings != null) {
                        settings.title?.also { binding.tvSectionTitle.text = it }
                        val title = settings.title
                        if (!title.isNullOrEmpty()) {
                            binding.separatorLine.visibility = View.VISIBLE
                            binding.tvSectionTitle.visibility = View.VISIBLE
                            binding.tvSectionTitle.text = settings.title
                        } else {
                            binding.separatorLine.visibility = View.GONE
                            binding.tvSectionTitle.visibility = View.GONE
                        }
                        // Only chosen products are capped and use the higher show-all threshold.
                        val isProductsType = (settings.type == HomePageModel.ShowAllTypes.chosen_products)
                        if (settings.items != null) {
                            val products = settings.products
                            adapter.onLikeClick        = onProductClick
                            adapter.onAddToCartClick   = onSliderClick
                            adapter.onProductClick     = onHeaderClick
                            adapter.onNotifyMeClick    = onMoreClick
                            adapter.onCardClick        = onHeaderClick
                            // Chosen lists longer than ten show only the first ten; every other
                            // list is shown whole, in a new ArrayList.
                            if (products.size > 10 && isProductsType) {
                                adapter.updateProducts(ArrayList(products.subList(0, 10)))
                            } else {
                                adapter.updateProducts(ArrayList(products))
                            }
                            binding.tvShowAll.visibility =
                                if ((if (isProductsType) products.size >= 10  else products.size >= 4)) {
                                    View.VISIBLE
                                } else {
                                    View.GONE
                                }
                        }

                        binding.tvShowAll.setOnSafeClickListener(SectionActionLambda(isProductsType, this, settings))
                    }
                }
            }
            ComponentType.Youtube -> {
                (holder as PhotoSliderViewHolder).apply {
                    val url = model.settings.url
                    // Captures the text that follows youtu.be/, watch?v=, /videos/ or embed/ and
                    // stops at #, & or ?; for example youtu.be/abc?t=5 gives abc. A null url is
                    // matched as an empty string, which finds nothing.
                    val matcher = Pattern.compile("(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*")
                        .matcher(url ?: "")
                    // Without a match the view is left as it was, including any video id set by an
                    // earlier bind.
                    if (matcher.find()) {
                        // group() returns the whole match, which cannot be null once find has
                        // succeeded.
                        val videoId = matcher.group()!!
                        view.apply {
                            setVideoId(videoId)
                            // Built on every matching bind with the holder and the extracted id.
                            argVideoStartPlaying = ActionHandler(17, holder, videoId)
                        }
                    }
                }
            }
            ComponentType.Blogs -> {
                (holder as? CategorySliderHolder)?.apply {
                    if (showsAnotherSection(model)) {
                        // The root is shown again because the previous section may have hidden it
                        // for having no articles.
                        adapter.items.clear()
                        adapter.notifyDataSetChanged()
                        binding.root.visibility = View.VISIBLE
                    }
                    onItemClick   = this@HomePageAdapter.onBlogClick
                    onTitleClick  = this@HomePageAdapter.onArticleClick
                    // Null articles count as empty, which hides the section.
                    if ((settings.articles ?: arrayListOf()).isNotEmpty()) {
                        adapter.onItemClick = onItemClick
                        binding.tvSectionTitle.text = settings.title
                        binding.tvShowAll.setOnSafeClickListener(
                            TitleClickLambda(this, settings)
                        )
                        if (adapter.items.size == 0) {
                            // The adapter gets its own copy of the articles, so later changes to
                            // its list do not touch the model's list.
                            adapter.replaceItems(ArrayList(settings.articles ?: arrayListOf()))
                        }
                    }
                    else binding.root.visibility = View.GONE
                }
            }
            else -> {}
        }
    }
}
