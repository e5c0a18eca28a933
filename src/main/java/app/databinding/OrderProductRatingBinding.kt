/*
 * Binds one product rating row: the title, thumbnail, rating and comment text come from
 * mRatingProduct, and the comment hint comes from mLanguageWords. The constructor maps the views,
 * attaches itself to the root view and calls invalidateAll, which schedules executeBindings. Each
 * input owns a bit in mDirtyFlags, and executeBindings takes and clears those bits under the lock
 * before updating only the views whose bits were set.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.google.android.material.imageview.ShapeableImageView
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.elmerio.aloyayri.R
import com.elmerio.views.widgets.ElmerioEditText
import com.elmerio.views.widgets.ElmerioTextView
import androidx.appcompat.content.res.AppCompatResources
import app.databinding.adapters.BindingAdapters

class OrderProductRatingBinding : ProductRatingBinding {
    
    /**
     * Starts with every bit set. Bit 1 feeds the product views and bit 2 feeds the hint, while bit
     * 4 means a full rebind.
     */
    @JvmField
    var mDirtyFlags: Long = -1L
    
    constructor(view: View) : this(view, bindViews(view))
    
    /**
     * The slots come from mapBindings: 0 is the root layout, and 5 to 7 are the views listed in
     * sViewsWithIds.
     */
    private constructor(view: View, bindings: Array<Any?>) : super(
        null,
        view,
        bindings[4] as ElmerioEditText,
        bindings[1] as ShapeableImageView,
        bindings[3] as SimpleRatingBar,
        bindings[2] as ElmerioTextView,
        bindings[5] as ElmerioTextView,
        bindings[7] as ElmerioTextView
    ) {
        // The barrier view is only type-checked, it is not bound
        val barrier = bindings[6] as Barrier
        
        // The tags are read while the views are mapped, so they are cleared once mapping is done.
        adRatingComment.setTag(null)
        adRatingImg.setTag(null)
        adRatingSimpleRatingBar.setTag(null)
        adRatingTitle.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        // Stores this binding on the root view so that it can be looked up from the view.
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
            // Bit 4 passes both mask 5 and mask 6, so the next pass rebinds every view, including
            // the background.
            mDirtyFlags = 4L
        }
        requestRebind()
    }
    
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Takes a snapshot and clears it under the lock, so a change made while views are being
        // set marks new bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        
        val ratingProduct = this.mRatingProduct
        val languageWords = this.mLanguageWords
        // Example: a snapshot of 1 gives 1 here and 0 for mask 6, so the product views change
        // while the hint and the background stay as they are.
        val productFlags = dirtyFlags and 5L
        var commentHint: String? = null
        var rating: Float = 0.0f
        var name: String? = null
        var thumbnail: String? = null
        var content: String? = null
        
        if (productFlags != 0L) {
            val product = ratingProduct?.product
            val feedback = ratingProduct?.feedback
            
            // If the rating product, product or feedback is null, the defaults are kept: the
            // title, image and comment get null and the rating gets 0.
            if (product != null) {
                name = product.name
                thumbnail = product.thumbnail
            }
            if (feedback != null) {
                content = feedback.content
                rating = feedback.rating
            }
        }
        
        val wordsFlags = dirtyFlags and 6L
        if (wordsFlags != 0L) {
            val pages = languageWords?.pages
            val ratingWords = pages?.rating
            if (ratingWords != null) {
                commentHint = ratingWords.get("write_product_rate")
            }
        }
        
        if (wordsFlags != 0L) {
            adRatingComment.setHint(commentHint)
        }
        
        if (productFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(adRatingComment, content)
            val placeholder = AppCompatResources.getDrawable(
                adRatingImg.context,
                R.drawable.placeholder
            )
            BindingAdapters.loadImage(adRatingImg, thumbnail, placeholder, 0)
            
            // In edit mode the bar keeps the value from the layout.
            if (!adRatingSimpleRatingBar.isInEditMode) {
                adRatingSimpleRatingBar.setRating(rating)
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(adRatingTitle, name)
        }
        
        // The background uses only resources and constants, so it is drawn only on a full rebind.
        if (dirtyFlags and 4L != 0L) {
            BindingAdapters.setBackground(
                adRatingComment,
                ViewDataBinding.getColorFromResource(adRatingComment, R.color.white),
                1f,
                ViewDataBinding.getColorFromResource(adRatingComment, R.color.light_border),
                8f,
                0f, 0f, 0f, 0f, 0
            )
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
            put(R.id.barrier, 6)
            put(R.id.tv_write_opinion, 7)
        }
        
        /**
         * Maps the view tree into an 8-slot array.
         */
        private fun bindViews(view: View): Array<Any?> {
            return ViewDataBinding.mapBindings(null, 
                view,
                8,
                null,
                sViewsWithIds
            )
        }
    }
}
