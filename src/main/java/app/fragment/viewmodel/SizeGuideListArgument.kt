package app.fragment.viewmodel

import android.os.Build
import com.elmerio.features.store.productDetails.subControllers.sizeGuide.SizeGuideSheetFragment
import com.elmerio.models.ProductDetails

/**
 * Supplies the size guide list for the sheet; absent arguments or entry give a new empty list,
 * never null.
 */
class SizeGuideListArgument(private val fragment: SizeGuideSheetFragment) :
    Function0<ArrayList<ProductDetails.SizeGuides>> {
    override fun invoke(): ArrayList<ProductDetails.SizeGuides> {
        return fragment.arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                // API 33 and above use the typed getter, which expects the stored list
                // to hold SizeGuides items.
                it.getParcelableArrayList("size_guide_list", ProductDetails.SizeGuides::class.java)
            } else {
                it.getParcelableArrayList<ProductDetails.SizeGuides>("size_guide_list")
            }
        } ?: arrayListOf()
    }
}
