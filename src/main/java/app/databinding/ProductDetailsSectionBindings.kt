/*
 * Typed inflate entry points for the product details sections, one object per layout. Kotlin
 * infers DataBindingUtil.inflate's generic type from each declared return type, so if a layout's
 * binding is of another class the call fails with ClassCastException. All of them share the same
 * defaults, and callers pass a parent only when they want its layout params or an immediate
 * attach.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.elmerio.aloyayri.R

// The product details sections inflate their layouts through the mapper, which builds the binding
// class the layout is tagged for; each object returns that binding as its base type.

object SectionProductInfoBinding {
    /**
     * With the defaults, the view is inflated without a parent, so its root's layout params are
     * ignored and nothing is attached until the caller adds it.
     */
    fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ProductDetailsBinding4 =
        DataBindingUtil.inflate(inflater, R.layout.section_product_info, parent, attachToParent)
}

object SectionProductInfoNewDesignBinding {
    /**
     * The new-design info layout has a binding type unlike the default design's, so callers cannot
     * swap one object for the other without changing the type they hold.
     */
    fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ProductDetailBinding =
        DataBindingUtil.inflate(inflater, R.layout.section_product_info_new_design, parent, attachToParent)
}

object SectionProductInfoDigitalCardsBinding {
    /**
     * Returns this section's binding typed as QuantityCartBinding, so callers reach its views
     * through that type.
     */
    fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): QuantityCartBinding =
        DataBindingUtil.inflate(inflater, R.layout.section_product_info_digital_cards, parent, attachToParent)
}

object SectionProductDescriptionDefaultDesignBinding {
    /**
     * The default and new description designs map to separate binding types, the same split as the
     * two info sections above.
     */
    fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ProductDetailsBinding =
        DataBindingUtil.inflate(inflater, R.layout.section_product_description_default_design, parent, attachToParent)
}

object SectionProductDescriptionNewDesignBinding {
    fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ProductDetailsBinding2 =
        DataBindingUtil.inflate(inflater, R.layout.section_product_description_new_design, parent, attachToParent)
}

object SectionProductGroupBinding {
    /**
     * The group section's binding is returned as RecyclerEmptyBinding.
     */
    fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): RecyclerEmptyBinding =
        DataBindingUtil.inflate(inflater, R.layout.section_product_group, parent, attachToParent)
}

object SectionProductCommentsBinding {
    /**
     * The comments section's binding is returned as SectionListBinding.
     */
    fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): SectionListBinding =
        DataBindingUtil.inflate(inflater, R.layout.section_product_comments, parent, attachToParent)
}

object SectionQuickOrderBinding {
    /**
     * The quick-order section comes back as AbstractTextBinding, an abstract type that covers its
     * concrete binding.
     */
    fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): AbstractTextBinding =
        DataBindingUtil.inflate(inflater, R.layout.section_quick_order, parent, attachToParent)
}

object SectionOffersBinding {
    /**
     * The offers section comes back as AbstractRecyclerListBinding, so callers see only what that
     * base type exposes.
     */
    fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): AbstractRecyclerListBinding =
        DataBindingUtil.inflate(inflater, R.layout.section_offers, parent, attachToParent)
}

object SectionMaybeYouLikeProductsBinding {
    /**
     * The suggested-products section is returned as ListHeaderBinding.
     */
    fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ListHeaderBinding =
        DataBindingUtil.inflate(inflater, R.layout.section_maybe_you_like_products, parent, attachToParent)
}

/** The default design's product info section (section_product_info). */
typealias ProductDetailsItemBinding = ProductDetailsBinding4
