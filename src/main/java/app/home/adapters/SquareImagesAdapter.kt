/*
 * Binds photo items into one of two cell kinds chosen by squareDesign: circle uses
 * FullWidthViewHolder, and any other design uses SquareImagesViewHolder built with the current
 * dimension and count designs. Both binds load the image, show the link label as a title when
 * there is one and the design allows it, and report taps by position through onItemClick. setItems
 * swaps the designs and items. When the grid sizing changes, setItems first sets itself again as
 * the adapter of the RecyclerView recorded in onAttachedToRecyclerView, so holders are rebuilt.
 */
package app.home.adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.HomePageModel
import app.core2.setOnSafeClickListener as snap
import app.databinding.RoundedImageBinding as CellSquarePhotosBinding
import app.databinding.BannerTitleBindingImpl as CellSquarePhotosCircleBinding
import utils.DrawableUtils.createGradientDrawable as shape
import app.home.cells.FullWidthViewHolder
import app.home.cells.SquareImagesViewHolder
import viewutils.ViewUtils.connectSides
import viewutils.ViewUtils.cornerRadiiOf
import viewutils.dpToPxFloat
import app.ui.loadImage as loadTransition

class SquareImagesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Receives the adapter position captured at bind time, not the item itself.
     */
    var onItemClick: ((position: Int) -> Unit)? = null
    /**
     * Typed as Any, but both binds cast each entry to PhotoItem; setItems fills it only with
     * PhotoItem values.
     */
    val items = ArrayList<Any>()
    var squareDesign : HomePageModel.SquareImagesDesign = HomePageModel.SquareImagesDesign.title_up
    var imageDimensionDesign : HomePageModel.ImageDimensionDesign = HomePageModel.ImageDimensionDesign.horizontal
    var countDesign : HomePageModel.CountSquareImagesDesign = HomePageModel.CountSquareImagesDesign.two

    override fun getItemCount(): Int = items.size

    /**
     * Null until the adapter is attached; setItems then skips its reattach step.
     */
    private var list: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        list = recyclerView
    }

    /**
     * The type depends only on squareDesign, so every row shares one type at a time; for example,
     * circle gives FULL_WIDTH.ordinal for all positions.
     */
    override fun getItemViewType(position: Int): Int {
        return if (squareDesign == HomePageModel.SquareImagesDesign.circle) {
            SquareCellType.FULL_WIDTH.ordinal
        } else SquareCellType.GRID.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is an ordinal from getItemViewType, mapped back through values().
        return when(SquareCellType.values()[viewType]) {
            SquareCellType.GRID -> {
                // The designs are read here, at creation, so a grid holder keeps the dimension and
                // count it was built with.
                SquareImagesViewHolder(
                    CellSquarePhotosBinding.inflate(
                       LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    imageDimensionDesign, countDesign
                )
            }
            SquareCellType.FULL_WIDTH -> {
                FullWidthViewHolder(
                    CellSquarePhotosCircleBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is recomputed from squareDesign rather than read from the holder; the is checks
        // below skip binding when the holder is of the other kind.
        when(SquareCellType.values()[getItemViewType(position)]) {
            SquareCellType.GRID -> {
                val item = items[position] as HomePageModel.PhotoItem
                if (holder is SquareImagesViewHolder) {
                    holder.binding.apply {
                        item.image?.let { rounderImage.loadTransition(it) }
                        // The title shows only when the link label is non-empty and the design is
                        // not title_none; otherwise the else branch hides it.
                        if(
                            !item.link?.label.isNullOrEmpty() &&
                            squareDesign != HomePageModel.SquareImagesDesign.title_none
                            ){
                            // radius is 8 dp converted to pixels, used only for the nonzero
                            // entries given to cornerRadiiOf.
                            val radius = 8f.dpToPxFloat()
                            val background = shape(0, 0, -1, 0f)
                            val colorStateList = ColorStateList.valueOf(Color.WHITE)
                            background.color = colorStateList
                            // The title sits on the top or bottom edge, with the matching corners rounded.
                            when (squareDesign) {
                                HomePageModel.SquareImagesDesign.title_up -> {
                                    background.cornerRadii = cornerRadiiOf(0f, 0f, radius, radius)
                                    connectSides(
                                        mainView,
                                        frameContainer.id,
                                        mainView.id,
                                        ConstraintSet.TOP,
                                        ConstraintSet.TOP
                                    )
                                }
                                HomePageModel.SquareImagesDesign.title_down -> {
                                    background.cornerRadii = cornerRadiiOf(radius, radius, 0f, 0f)
                                    connectSides(
                                        mainView,
                                        frameContainer.id,
                                        mainView.id,
                                        ConstraintSet.BOTTOM,
                                        ConstraintSet.BOTTOM
                                    )
                                }
                                HomePageModel.SquareImagesDesign.title_none ->{
                                    tvTitle.isVisible = false
                                }
                                else -> {}
                            }
                            // Start and end of the title are linked to mainView on every bind,
                            // whatever the design.
                            tvTitle.background = background
                            connectSides(
                                        mainView,
                                tvTitle.id,
                                mainView.id,
                                ConstraintSet.END,
                                ConstraintSet.END
                            )
                            connectSides(
                                        mainView,
                                tvTitle.id,
                                mainView.id,
                                ConstraintSet.START,
                                ConstraintSet.START
                            )
                            // Visibility is set on both branches because recycled holders keep the
                            // state of the row they showed before.
                            tvTitle.isVisible = true
                            tvTitle.text = item.link?.label
                        }else {
                            tvTitle.isVisible = false
                        }
                    }
                    // The lambda captures this bind's position.
                    holder.binding.root.snap {
                        onItemClick?.invoke(position)
                    }
                }
            }
            SquareCellType.FULL_WIDTH -> {
                val item = items[position] as HomePageModel.PhotoItem
                if (holder is FullWidthViewHolder) {
                    holder.binding.apply {
                        item.image?.let { rounderImage.loadTransition(it) }
                        // Same rule as the grid title, but the full-width cell keeps its layout
                        // and only toggles and fills the title.
                        if(
                            !item.link?.label.isNullOrEmpty() &&
                            squareDesign != HomePageModel.SquareImagesDesign.title_none
                            ){
                            tvTitle.isVisible = true
                            tvTitle.text = item.link?.label
                        }else {
                           tvTitle.isVisible = false
                        }
                    }
                    holder.binding.root.snap {
                        onItemClick?.invoke(position)
                    }
                }
            }
        }

    }

    /**
     * Ids are positions, so an id names a slot, not a particular photo.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Shows [newItems] with the section's designs; a null design keeps the current one.
     */
    fun setItems(
        newItems: List<HomePageModel.PhotoItem>,
        square: HomePageModel.SquareImagesDesign?,
        dimension: HomePageModel.ImageDimensionDesign?,
        count: HomePageModel.CountSquareImagesDesign?
    ) {
        // Grid holders are sized for the designs they were built with: the adapter is set on its
        // list again, which drops those holders, so new sizes get new holders.
        if (dimension != null && dimension != imageDimensionDesign || count != null && count != countDesign) list?.adapter = this
        // The reattach check above compares against the current designs, so it has to run before
        // these assignments; for example, a null dimension with an unchanged count leaves the
        // holders in place.
        square?.let { squareDesign = it }
        dimension?.let { imageDimensionDesign = it }
        count?.let { countDesign = it }
        items.clear()
        items.addAll(newItems)
        // Rebinds every row, which also applies a changed squareDesign through getItemViewType.
        notifyDataSetChanged()
    }
}
