/*
 * Builds a scrollable tab strip of store categories. setData clears the tabs and the categories
 * list. It then adds a leading entry named after the Home tab's text, appends the given
 * categories, and adds one text tab for each entry that has a name. Selection changes go to a
 * CategoriesTabListener that holds this view. The first tab is selected afterwards through a post
 * to the main looper, not during the rebuild.
 */
package com.elmerio.features.ralbeZaFragment.views

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import app.search.HiltFrameLayout
import app.databinding.TabsBinding as ViewCategoriesHomePageBinding
import app.storefront.CategoriesTabListener
import com.elmerio.models.StoreCategory
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.enums.ScreenType
import com.elmerio.views.widgets.ElmerioTextView
import viewutils.dpToPx
import viewutils.ViewUtils
import java.util.ArrayList
import javax.inject.Inject

class CategoriesHomePageView(
    context: Context,
    attrs: AttributeSet?,
) : HiltFrameLayout(context, attrs, 3) {

    private val binding: ViewCategoriesHomePageBinding? =
        ViewCategoriesHomePageBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Tab positions match indices here only when every name is non-null. For example, [Home,
     * unnamed, Shoes] gives tabs Home and Shoes, so tab 1 is Shoes while categories[1] is the
     * unnamed entry.
     */
    internal val categories = ArrayList<StoreCategory>()

    @Inject
    lateinit var appData: AppData
    /**
     * CategoriesAndSearchView copies its own callback into this field before each setData.
     */
    internal var onnTabSelected: ((StoreCategory, Int) -> Unit)? = null

    init {
        binding?.apply {
            rootLayout?.setBackgroundColor(appData.appBar?.bg ?: Color.WHITE)
            tabLayout.apply {
                this.setBackgroundColor(appData.appBar?.bg ?: Color.WHITE)
            }
            tabLayout.setSelectedTabIndicatorColor(appData.assistantBar?.categoryBar?.selectedItemColor ?: Color.WHITE)
            // Added once here. removeAllTabs in setData removes only the tabs, so this one
            // listener stays in place across rebuilds.
            tabLayout.addOnTabSelectedListener(CategoriesTabListener(this@CategoriesHomePageView))
        }
    }

    internal fun setData(data: ArrayList<StoreCategory>) {
        binding?.apply categories@ {
            tabLayout.apply {
                // Clearing both lists together keeps the rebuilt tabs aligned with the categories
                // list.
                removeAllTabs()
                categories.clear()
                // Only the first Home tab counts. If there is none, or its text is null, no
                // leading entry is added. The leading entry has only its name set.
                appData.tabBar?.tabs?.firstOrNull {
                    it.type == ScreenType.Home
                }?.text?.let {
                    categories.add(StoreCategory().apply {
                        name = it
                    })
                }
                categories.addAll(data)

                categories.forEach { category ->
                    category.name?.let {
                        newTab().apply {
                            customView = ElmerioTextView(context, null).apply categoryTv@ {
                                // A generated id keeps each tab's custom view distinct from the
                                // other views.
                                id = View.generateViewId()
                                text = it
                                gravity = Gravity.CENTER
                                this.setIncludeFontPadding(false)
                                textSize = 14f
                                this@categoryTv.setTextColor(appData.assistantBar?.categoryBar?.unselectedItemColor ?: Color.WHITE)
                                // The 5 dp is converted to pixels and applied on the left and
                                // right only.
                                val horizontalPadding = 5f.dpToPx()
                                setPadding(horizontalPadding, 0, horizontalPadding, 0)
                                ViewUtils.setTextWeight(this, 0)
                            }
                        }.let(::addTab)
                    }
                }
                // Selects the first tab on a later pass of the main looper
                Handler(Looper.getMainLooper()).postDelayed({
                    // If no entry had a name, getTabAt(0) returns null and nothing is selected.
                    getTabAt(0)?.select()
                    // Moves the indicator and the scroll back to the first tab, with the selected
                    // state updated.
                    setScrollPosition(0, 0f, true)
                }, 0)
            }
        }
    }

}
