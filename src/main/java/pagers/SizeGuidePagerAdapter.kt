/*
 * ViewPager2 adapter over the product's size guides; the page count is the list size and each
 * position maps to the guide at that index.
 */
package pagers

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elmerio.features.store.productDetails.subControllers.sizeGuide.SizeGuideDetailsFragment
import com.elmerio.models.ProductDetails

/**
 * One page per size guide; each page is a SizeGuideDetailsFragment showing that guide.
 */
class SizeGuidePagerAdapter(
    fragment: Fragment,
    val items: ArrayList<ProductDetails.SizeGuides>
) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        return SizeGuideDetailsFragment().apply {
            // The guide goes in as an argument, so the fragment can be rebuilt from it after
            // recreation.
            arguments = bundleOf("size_guide" to items[position])
        }
    }

    override fun getItemCount(): Int {
        // Zero guides give an empty pager.
        return items.size
    }
}
