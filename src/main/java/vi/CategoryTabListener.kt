/*
 * Recolors category tab labels as the selection changes. On reselection it asks the fragment to
 * show the tab's subcategories, either as a side menu or as a list, depending on the design
 * settings.
 */
package vi

import android.widget.TextView
import categorystate.CustomCategoriesList
import categorystate.SideMenuElements
import ui.tabs.TabItem
import ui.tabs.TabSelectionListener
import com.elmerio.features.store.categories.subControllers.CustomDesignCategoriesFragment
import com.elmerio.models.CustomCategoriesModel
import com.elmerio.models.CustomCategoriesModel.CustomCategory
import java.util.ArrayList

internal class CategoryTabListener(
    private val designSettings: CustomCategoriesModel.CategoriesDesign,
    private val fragment: CustomDesignCategoriesFragment
) : TabSelectionListener {

    override fun onTabSelected(tab: TabItem?) {
        (tab?.customView as? TextView)?.let {
            // Colors are stored as Long and cut down to an Int color; a missing color becomes 0,
            // which is fully transparent.
            it.setTextColor((designSettings.selectedCategoryColor ?: 0L).toInt())
        }
    }

    override fun onTabUnselected(tab: TabItem) {
        (tab.customView as? TextView)?.let {
            it.setTextColor((designSettings.unselectedCategoryColor ?: 0L).toInt())
        }
    }

    /**
     * Only reselection dispatches subcategories, and only when the tab's tag is a CustomCategory;
     * null subcategories become an empty list.
     */
    override fun onTabReselected(tab: TabItem?) {
        (tab?.customView as? TextView)?.let {
            it.setTextColor((designSettings.selectedCategoryColor ?: 0L).toInt())
        }

        (tab?.tag as? CustomCategory)?.let { category ->
            val subCategories = category.subCategories ?: ArrayList()
            // A null showSideMenu counts as false and falls through to the plain list.
            if(designSettings.showSideMenu == true) {
                fragment.onAction(SideMenuElements(designSettings, subCategories))
            } else {
                fragment.onAction(CustomCategoriesList(subCategories))
            }
        }

    }
}
