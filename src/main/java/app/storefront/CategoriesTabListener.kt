package app.storefront

import com.google.android.material.tabs.TabLayout.OnTabSelectedListener as TabSelectionListener
import com.google.android.material.tabs.TabLayout.Tab as TabItem
import com.elmerio.features.ralbeZaFragment.views.CategoriesHomePageView
import com.elmerio.views.widgets.ElmerioTextView

/**
 * Colors the category tabs from the assistant bar settings and reports tab selections to the home view.
 */
class CategoriesTabListener(
    private val homeView: CategoriesHomePageView
) : TabSelectionListener {

    /**
     * Text color changes apply only when the tab view is a ElmerioTextView. A missing color setting
     * falls back to -1, which as an ARGB int is opaque white.
     */
    override fun onTabUnselected(tab: TabItem) {
        (tab.customView as? ElmerioTextView)?.let { tv ->
            val color = homeView.appData.assistantBar?.categoryBar?.unselectedItemColor ?: -1
            tv.setTextColor(color)
        }
    }

    override fun onTabReselected(tab: TabItem?) {
        (tab?.customView as? ElmerioTextView)?.let { tv ->
            val color = homeView.appData.assistantBar?.categoryBar?.selectedItemColor ?: -1
            tv.setTextColor(color)
        }
    }

    override fun onTabSelected(tab: TabItem?) {
        val colorTv = (tab?.customView as? ElmerioTextView)
        colorTv?.let { tv ->
            val color = homeView.appData.assistantBar?.categoryBar?.selectedItemColor ?: -1
            tv.setTextColor(color)
        }
        // A null tab maps to position 0. An empty categories list makes this index lookup throw.
        homeView.onnTabSelected?.invoke(homeView.categories[tab?.position ?: 0], tab?.position ?: 0)
    }
}
