package app.loyalty

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elmerio.features.store.loyaltyProgram.subControllers.SelectPrizeFragment
import com.elmerio.models.LoyaltyProgram
import androidx.core.os.bundleOf

class PrizePagerAdapter(
    fragment: Fragment,
    val items: ArrayList<LoyaltyProgram.Prize>
) : FragmentStateAdapter(fragment) {

    var onPrizeItemClick: ((item: LoyaltyProgram.PrizeItem) -> Unit)? = null
    var onPrizeSubscribeClick: ((item: LoyaltyProgram.PrizeItem) -> Unit)? = null

    override fun createFragment(position: Int): Fragment {
        // Callbacks are set on the instance directly and are not saved in the bundle. A fragment
        // recreated from saved state gets them from the sheet that hosts the pager.
        return SelectPrizeFragment().apply {
            arguments = bundleOf(
                "prizes_items" to (items[position].items ?: ArrayList())
            )
            this.onPrizeItemClick = this@PrizePagerAdapter.onPrizeItemClick
            this.onPrizeSubscribeClick = this@PrizePagerAdapter.onPrizeSubscribeClick
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
