/*
 * Binds one rating row that shows either shipping or store feedback, depending on mCompleted. The
 * bits 1 to 8 of mDirtyFlags mark changes, and 8 means a full rebind. executeBindings first turns
 * these bits into branch bits from 0x10 upward, and only those values are then read from mRating
 * and mWords. The values read are merged into a comment, a rating, an image and texts, and the
 * views are set only when their masks match. The constructor maps and untags the views, attaches
 * the binding to the root view and schedules the first full pass.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.google.android.material.imageview.ShapeableImageView
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.elmerio.aloyayri.R
import com.elmerio.views.widgets.ElmerioEditText
import com.elmerio.views.widgets.ElmerioTextView
import app.core2.createSizedView
import app.compose.AppTextUtils
import app.databinding.adapters.BindingAdapters

class OrderShippingRatingBinding : RatingReviewBinding {
    
    /**
     * The higher bits are never stored here: they exist only in the local copy that
     * executeBindings builds.
     */
    @JvmField
    var mDirtyFlags: Long = -1L
    
    constructor(view: View) : this(view, bindViews(view))
    
    private constructor(view: View, bindings: Array<Any?>) : super(
        null,
        view,
        bindings[4] as ElmerioEditText,
        bindings[1] as ShapeableImageView,
        bindings[0] as ConstraintLayout,
        bindings[3] as SimpleRatingBar,
        bindings[5] as ElmerioTextView,
        bindings[6] as ElmerioTextView,
        bindings[2] as ElmerioTextView
    ) {
        // The tags are read while the views are mapped, so they are cleared once mapping is done.
        mRatingBar.setTag(null)
        mStatusView.setTag(null)
        mCommentInput.setTag(null)
        mProductImage.setTag(null)
        mContainer.setTag(null)
        // Makes the binding reachable from the root view and marks everything dirty for the first
        // pass.
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
    
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }
    
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L
        }
        requestRebind()
    }
    
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            // Takes a snapshot and clears it under the lock, so a change that arrives mid-pass
            // sets new bits and triggers another pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        
        val ratingProduct = mRating
        val languageWords = mWords
        val completed = mCompleted
        var isCompleted = false
        
        // Extra dirty bits choose between the shipping and the store values
        if (dirtyFlags and 0xfL != 0L) {
            // A null mCompleted counts as false and selects the shipping branch.
            isCompleted = completed ?: false
            // Bits 1, 4 and 8 touch the feedback values. Completed adds the store bits (0x20
            // content, 0x80 icon, 0x8000 rating), otherwise it adds the shipping bits (0x10
            // content, 0x1000 logo, 0x4000 rating).
            if (dirtyFlags and 0xdL != 0L) {
                dirtyFlags = if (isCompleted) {
                    dirtyFlags or 0x20L or 0x80L or 0x2000L or 0x8000L
                } else {
                    dirtyFlags or 0x10L or 0x40L or 0x1000L or 0x4000L
                }
            }
            // Every low bit refreshes the texts: 0x200 and 0x800 pick the store strings, and 0x100
            // and 0x400 pick the shipping strings.
            if (dirtyFlags and 0xfL != 0L) {
                dirtyFlags = if (isCompleted) {
                    dirtyFlags or 0x200L or 0x800L
                } else {
                    dirtyFlags or 0x100L or 0x400L
                }
            }
        }
        
        var shippingRating: Float = 0.0f
        var shippingContent: String? = null
        var companyLogo: String? = null
        var companyName: String? = null
        var storeRating: Float = 0.0f
        var storeContent: String? = null
        
        // Example: with completed false and only bit 2 set, the first step is skipped and the
        // second adds 0x100 and 0x400. Both bits fall in 0xd530, 0x5510 and 0x1500, so the company
        // name is still read for the texts.
        if (dirtyFlags and 0xd530L != 0L) {
            if (dirtyFlags and 0x5510L != 0L) {
                val shipping = ratingProduct?.shipping
                if (dirtyFlags and 0x4010L != 0L) {
                    val feedback = shipping?.feedback
                    if (dirtyFlags and 0x4000L != 0L && feedback != null) {
                        shippingRating = feedback.rating
                    }
                    if (dirtyFlags and 0x10L != 0L && feedback != null) {
                        shippingContent = feedback.content
                    }
                }
                if (dirtyFlags and 0x1500L != 0L) {
                    val company = shipping?.company
                    if (dirtyFlags and 0x1000L != 0L && company != null) {
                        companyLogo = company.logo
                    }
                    // 0x500 covers both shipping texts, which need the name even when the logo is
                    // not read again.
                    if (dirtyFlags and 0x500L != 0L && company != null) {
                        companyName = company.name
                    }
                }
            }
            if (dirtyFlags and 0x8020L != 0L) {
                val store = ratingProduct?.store
                val feedback = store?.feedback
                if (dirtyFlags and 0x8000L != 0L && feedback != null) {
                    storeRating = feedback.rating
                }
                if (dirtyFlags and 0x20L != 0L && feedback != null) {
                    storeContent = feedback.content
                }
            }
        }
        
        var writeShippingRate: String? = null
        var rateShipping: String? = null
        var rateStore: String? = null
        var writeStoreRate: String? = null
        
        // 0xf00 is set whenever either text pair was chosen, so the words are looked up only then.
        if (dirtyFlags and 0xf00L != 0L) {
            val pages = languageWords?.pages
            val ratingWords = pages?.rating
            
            if (dirtyFlags and 0x400L != 0L) {
                writeShippingRate = AppTextUtils.concat(
                    AppTextUtils.concat(ratingWords?.get("write_shipping_rate"), " "),
                    companyName
                )
            }
            if (dirtyFlags and 0x100L != 0L) {
                rateShipping = AppTextUtils.concat(
                    AppTextUtils.concat(ratingWords?.get("rate_shipping"), " "),
                    companyName
                )
            }
            if (dirtyFlags and 0x200L != 0L && ratingWords != null) {
                rateStore = ratingWords.get("rate_the_store")
            }
            if (dirtyFlags and 0x800L != 0L && ratingWords != null) {
                writeStoreRate = ratingWords.get("write_store_rate")
            }
        }
        
        // The store icon resource is used only when the store branch added 0x80, and 0 otherwise.
        val storeLogoRes = if (dirtyFlags and 0x80L != 0L) R.mipmap.ic_store_logo else 0
        val feedbackFlags = dirtyFlags and 0xdL
        var feedbackContent: String? = null
        var ratingValue: Float = 0.0f
        var logo: String? = null
        var defaultIcon = 0
        // Example: completed true gives the store content and rating, a null logo and the store
        // icon as fallback. Completed false gives the shipping content and rating, the company
        // logo and fallback 0.
        if (feedbackFlags != 0L) {
            feedbackContent = if (isCompleted) storeContent else shippingContent
            ratingValue = if (!isCompleted) shippingRating else storeRating
            logo = if (isCompleted) null else companyLogo
            defaultIcon = if (isCompleted) storeLogoRes else 0
        }
        
        val textFlags = dirtyFlags and 0xfL
        var comment: String? = null
        var status: String? = null
        // Both the words and the completed value shape the texts, so any low bit sets the hint and
        // the status.
        if (textFlags != 0L) {
            comment = if (!isCompleted) writeShippingRate else writeStoreRate
            status = if (!isCompleted) rateShipping else rateStore
        }
        
        if (textFlags != 0L) {
            mCommentInput.setHint(comment)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mStatusView, status)
        }
        
        if (feedbackFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mCommentInput, feedbackContent)
            // The placeholder is built from the view's context, the black color and fixed numbers.
            val shapedPlaceholder = createSizedView(
                mProductImage.context,
                61233,
                ViewDataBinding.getColorFromResource(mProductImage, R.color.black),
                140.0f
            )
            BindingAdapters.loadImage(mProductImage, logo, shapedPlaceholder, defaultIcon)
            
            // In edit mode the bar keeps the value from the layout.
            if (!mRatingBar.isInEditMode) {
                mRatingBar.setRating(ratingValue)
            }
        }
        
        // These backgrounds use only constants and resource colors, so they are drawn only on a
        // full rebind.
        if (dirtyFlags and 8L != 0L) {
            BindingAdapters.setBackground(
                mCommentInput,
                ViewDataBinding.getColorFromResource(mCommentInput, R.color.white),
                1f,
                ViewDataBinding.getColorFromResource(mCommentInput, R.color.light_border),
                8f,
                0f, 0f, 0f, 0f, 0
            )
            BindingAdapters.setBackground(mProductImage, 0, 0f, 0, 50f, 0f, 0f, 0f, 0f, 0)
        }
    }
    
    /**
     * Returns false for every id.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.tv_rating_expression, 5)
            put(R.id.tv_write_opinion, 6)
        }
        
        /**
         * Maps the view tree into a 7-slot array, with the two views listed in sViewsWithIds at 5
         * and 6.
         */
        private fun bindViews(view: View): Array<Any?> {
            return ViewDataBinding.mapBindings(null, 
                view,
                7,
                null,
                sViewsWithIds
            )
        }
    }
}
