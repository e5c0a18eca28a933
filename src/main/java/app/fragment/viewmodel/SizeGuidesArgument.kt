/*
 * Reads the SizeGuides stored under "content_html" in the fragment's arguments, using the
 * class-typed getParcelable from API 33 on.
 */
package app.fragment.viewmodel

import android.os.Build
import com.elmerio.features.store.productDetails.subControllers.sizeGuide.SizeGuideDetailsFragment
import com.elmerio.models.ProductDetails

class SizeGuidesArgument(private val fragment: SizeGuideDetailsFragment) :
    Function0<ProductDetails.SizeGuides> {
    override fun invoke(): ProductDetails.SizeGuides {
        return fragment.arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("content_html", ProductDetails.SizeGuides::class.java)
            } else {
                // A missing Bundle or entry on either path yields an empty SizeGuides() instead of
                // null.
                it.getParcelable<ProductDetails.SizeGuides>("content_html")
            }
        } ?: ProductDetails.SizeGuides()
    }
}
