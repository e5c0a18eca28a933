/*
 * Tab listener shared by two screens and chosen by kind: kind 0 drives the orders tabs of
 * OrdersFragment, and any other kind drives the details and comments tabs of a
 * ProductDetailsViewHolder. target and data are cast per kind, so their types must match it.
 * Selecting a tab sets the default text colour, unselecting sets gray_A1, and reselecting does
 * nothing.
 */
package app.orders.parcel

import android.view.View
import app.databinding.TabsEmptyStateBinding
import app.productdetails.listeners.ProductDetailsViewHolder
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener as OnTabChangedListener
import com.google.android.material.tabs.TabLayout.Tab as TabItem
import viewutils.ViewUtils
import com.google.android.material.tabs.TabLayout
import com.elmerio.aloyayri.R
import com.elmerio.features.store.orders.OrdersFragment
import com.elmerio.models.ProductDetails
import com.elmerio.views.widgets.ElmerioTextView

class TabSelectionListener(
    private val tabLayout: TabLayout,
    private val target: Any,
    private val data: Any,
    private val kind: Int
) : OnTabChangedListener {

    override fun onTabSelected(tab: TabItem?) {
        when (kind) {
            0 -> {
                (tab?.customView as? ElmerioTextView)?.setTextColor(ViewUtils.getColor(R.color.default_text_color, tabLayout))
                val fragment = target as OrdersFragment
                // Logged-out users get the colour change only; no adapter is swapped and nothing
                // is fetched.
                if (!fragment.userShared.isLoggedIn()) return
                // Tab 0 shows all orders and any other tab shows pending orders; both branches
                // swap into the same recycler.
                if (tab?.position == 0) {
                    val binding = data as TabsEmptyStateBinding
                    val adapter = fragment.ordersAdapter
                    binding.recycler.swapAdapter(adapter, true)
                    // An empty adapter triggers a fetch instead of hiding the alternative
                    // empty-state view, which keeps its current visibility here.
                    if (adapter.itemCount == 0) {
                        fragment.getViewModel().fetchOrders()
                    } else {
                        binding.emptyStateAlt.visibility = View.GONE
                    }
                    return
                }
                val binding = data as TabsEmptyStateBinding
                val adapter = fragment.pendingOrdersAdapter
                binding.recycler.swapAdapter(adapter, true)
                if (adapter.itemCount == 0) {
                    fragment.getViewModel().fetchOrdersPage()
                } else {
                    binding.emptyStateAlt.visibility = View.GONE
                }
            }
            else -> {
                (tab?.view as? ElmerioTextView)?.setTextColor(ViewUtils.getColor(R.color.default_text_color, tabLayout))
                val holder = target as ProductDetailsViewHolder
                // Tab 1 hides details and shows comments, tab 0 does the reverse, and any other
                // position or a null tab shows both.
                holder.binding.containerDetails.setVisibility(if (tab?.position == 1) View.GONE else View.VISIBLE)
                holder.binding.commentsContainer.setVisibility(if (tab?.position == 0) View.GONE else View.VISIBLE)
                // Comments are bound again on every selection of tab 1.
                if (tab?.position == 1) holder.bindComments(data as ProductDetails)
            }
        }
    }

    override fun onTabUnselected(tab: TabItem) {
        when (kind) {
            0 -> (tab.customView as? ElmerioTextView)?.setTextColor(ViewUtils.getColor(R.color.gray_A1, tabLayout))
            else -> (tab.view as? ElmerioTextView)?.setTextColor(ViewUtils.getColor(R.color.gray_A1, tabLayout))
        }
    }

    override fun onTabReselected(tab: TabItem?) {
    }
}
